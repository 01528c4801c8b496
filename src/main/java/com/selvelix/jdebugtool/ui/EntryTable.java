package com.selvelix.jdebugtool.ui;

// The owner of the TableEntry rows that EntryTableRowComparator sorts (its comparator uses none of its members).
final class EntryTable {
}
