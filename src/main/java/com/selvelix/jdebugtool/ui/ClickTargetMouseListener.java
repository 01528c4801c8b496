package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickTargetMouseListener extends MouseAdapter {
    final ClickTarget owner;

    @Override
    public final void mouseClicked(MouseEvent me) {
        ClickTarget.handleClick(owner);
    }

    private ClickTargetMouseListener(ClickTarget target) {
        super();
        this.owner = target;
    }

    ClickTargetMouseListener(ClickTarget target,ClickTargetAccess access) {
        this(target);
    }
}
