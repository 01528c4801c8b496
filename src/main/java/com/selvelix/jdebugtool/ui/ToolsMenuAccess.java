package com.selvelix.jdebugtool.ui;

class ToolsMenuAccess {
}
