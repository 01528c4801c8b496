package com.selvelix.jdebugtool.ui;

class ExecutionPanelAccess {
}
