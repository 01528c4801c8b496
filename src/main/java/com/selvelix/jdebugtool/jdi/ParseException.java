package com.selvelix.jdebugtool.jdi;

// A source the outline parser cannot read.
final class ParseException extends Exception {
    ParseException(String message) {
        super(message);
    }
}
