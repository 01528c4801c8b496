package com.selvelix.jdebugtool.ui;

// The constructor tag of SelectionMenuActionListener.
final class SelectionAccessMarker {
}
