package com.selvelix.jdebugtool.ui;

// Constructor tag of ResetButtonListener and ApplyButtonListener.
final class ResetDialogAccess {}
