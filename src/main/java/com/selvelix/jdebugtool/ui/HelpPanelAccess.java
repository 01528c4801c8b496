package com.selvelix.jdebugtool.ui;

class HelpPanelAccess {
}
