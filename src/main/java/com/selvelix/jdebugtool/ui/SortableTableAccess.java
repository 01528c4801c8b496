package com.selvelix.jdebugtool.ui;

// Constructor tag of the sortable table's listeners.
final class SortableTableAccess {}
