package com.selvelix.jdebugtool.ui;

class GoToLineDialogAccess {
}
