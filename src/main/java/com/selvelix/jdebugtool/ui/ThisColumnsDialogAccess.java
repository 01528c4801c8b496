package com.selvelix.jdebugtool.ui;

// Constructor tag of ThisColumnsDialogOkCancelListener and ApplyButtonListener.
final class ThisColumnsDialogAccess {}
