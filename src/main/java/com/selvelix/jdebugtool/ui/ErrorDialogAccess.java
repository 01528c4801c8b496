package com.selvelix.jdebugtool.ui;

class ErrorDialogAccess {
}
