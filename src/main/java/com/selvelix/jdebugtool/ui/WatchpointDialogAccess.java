package com.selvelix.jdebugtool.ui;

class WatchpointDialogAccess {
}
