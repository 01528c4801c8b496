package com.selvelix.jdebugtool.ui;

// Constructor tag of ColumnClickListener.
final class LogTableAccess {}
