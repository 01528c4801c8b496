/*
 * Holds one property record (name, display label, value and integer type), set only by the
 * constructor and read through package-private accessors.
 */
package com.selvelix.jdebugtool.ui;

final class ConfigItem {
    private String label;
    private String name;
    private String value;
    private int type;

    /**
     * Arguments arrive as name, label, value, type, not in field declaration order.
     */
    ConfigItem(String propertyName, String propertyLabel, String propertyValue, int propertyType) {
        this.name = propertyName;
        this.label = propertyLabel;
        this.value = propertyValue;
        this.type = propertyType;
    }

    String label() {
        return this.label;
    }

    String name() {
        return this.name;
    }

    int type() {
        return this.type;
    }

    String value() {
        return this.value;
    }
}
