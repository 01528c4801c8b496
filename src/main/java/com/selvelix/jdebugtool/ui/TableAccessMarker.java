package com.selvelix.jdebugtool.ui;

// Constructor tag of the watch list's listeners.
final class TableAccessMarker {}
