package com.selvelix.jdebugtool.ui;

// The constructor tag of SelectionChangeListener4.
final class ButtonPanelAccess {
}
