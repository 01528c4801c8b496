package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.SourceLocation;

// A row of the location list: its number, class (and its short name), method, "file:line" and the source location.
final class LocationListRow {
    private final int id;
    private final String number;
    private final String text;
    private final String value;
    private final String type;
    private final String detail;
    private final SourceLocation request;

    LocationListRow(int id, String number, String text, String value, String type, String detail, SourceLocation request) {
        this.id = id;
        this.number = number;
        this.text = text;
        this.value = value;
        this.type = type;
        this.detail = detail;
        this.request = request;
    }

    final int getId() {
        return id;
    }

    final String getNumber() {
        return number;
    }

    final String getText() {
        return text;
    }

    final String getValue() {
        return value;
    }

    final String getType() {
        return type;
    }

    final String getDetail() {
        return detail;
    }

    final SourceLocation getRequest() {
        return request;
    }
}
