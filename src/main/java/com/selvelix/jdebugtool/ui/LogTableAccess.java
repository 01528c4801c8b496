package com.selvelix.jdebugtool.ui;

// Constructor tag of EventLogHeaderSortListener.
final class LogTableAccess {}
