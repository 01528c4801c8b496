package com.selvelix.jdebugtool.ui;

// The constructor tag of FindDialogListSelectionListener.
final class ButtonPanelAccess {
}
