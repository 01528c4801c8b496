package com.selvelix.jdebugtool.ui;

class CallStackPanelAccess {
}
