package com.selvelix.jdebugtool.ui;

class ModalDialogAccess {
}
