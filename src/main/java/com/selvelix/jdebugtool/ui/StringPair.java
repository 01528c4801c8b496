/*
 * Holds one name and value for the property table model; both are set once at construction and
 * read through getters.
 */
package com.selvelix.jdebugtool.ui;

final class StringPair {
    private String name;
    private String value;
    final PropertyTableModel owner;

    StringPair(PropertyTableModel propertyTableModel, String name, String value) {
        this.owner = propertyTableModel;
        this.name = name;
        this.value = value;
    }

    final String getName() {
        return this.name;
    }

    final String getValue() {
        return this.value;
    }
}
