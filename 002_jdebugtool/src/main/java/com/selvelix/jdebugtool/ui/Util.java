package com.selvelix.jdebugtool.ui;

final class Util {

    private Util() {
    }

    // The bits in which the two values differ; applied twice with the same mask it gives the value back.
    static long countDifferingLongBits(long value, long mask) {
        return value ^ mask;
    }
}
