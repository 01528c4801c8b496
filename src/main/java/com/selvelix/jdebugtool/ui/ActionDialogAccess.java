package com.selvelix.jdebugtool.ui;

// Constructor tag: only selects the package-private constructor.
final class ActionDialogAccess {}
