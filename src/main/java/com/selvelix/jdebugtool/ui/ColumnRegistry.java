package com.selvelix.jdebugtool.ui;

// The registry of ColumnDefinitions that ColumnDefinitionComparator sorts (its definitions and comparator use none of its members).
final class ColumnRegistry {
}
