package com.selvelix.jdebugtool.ui;

// Constructor tag of ListSelectionHandler.
final class ThreadsWindowAccess {}
