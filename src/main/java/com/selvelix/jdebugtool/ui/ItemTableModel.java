package com.selvelix.jdebugtool.ui;

// The owner ItemComparator names for its rows (ItemRecord); nothing in either part creates it or its rows.
final class ItemTableModel {
}
