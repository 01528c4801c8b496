package com.selvelix.jdebugtool.ui;

class ConsolePanelAccess {
    ConsolePanelAccess() {
    }
}
