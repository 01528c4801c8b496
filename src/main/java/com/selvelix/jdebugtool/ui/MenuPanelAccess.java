package com.selvelix.jdebugtool.ui;

// constructor tag of the location list's sort click listener
final class MenuPanelAccess {
}
