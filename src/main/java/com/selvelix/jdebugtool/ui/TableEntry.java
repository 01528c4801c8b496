package com.selvelix.jdebugtool.ui;

// A row of an EntryTable: its number, name, type, location, value and flag.
final class TableEntry {
    private final int number;
    private final String name;
    private final String typeName;
    private final String location;
    private final String valueText;
    private final boolean flagged;

    TableEntry(int number, String name, String typeName, String location, String valueText, boolean flagged) {
        this.number = number;
        this.name = name;
        this.typeName = typeName;
        this.location = location;
        this.valueText = valueText;
        this.flagged = flagged;
    }

    final int getNumber() {
        return number;
    }

    final String getName() {
        return name;
    }

    final String getTypeName() {
        return typeName;
    }

    final String getLocation() {
        return location;
    }

    final String getValueText() {
        return valueText;
    }

    final boolean isFlagged() {
        return flagged;
    }
}
