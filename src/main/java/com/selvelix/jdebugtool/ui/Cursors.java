package com.selvelix.jdebugtool.ui;

import java.awt.Cursor;

// The cursors of the inspector window: busy while the target runs.
final class Cursors {
    static final Cursor BUSY = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    static final Cursor DEFAULT = Cursor.getDefaultCursor();
}
