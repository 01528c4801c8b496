package com.selvelix.jdebugtool.ui;

// Constructor tag of ConfirmActionListener.
final class ConfirmActionAccess {}
