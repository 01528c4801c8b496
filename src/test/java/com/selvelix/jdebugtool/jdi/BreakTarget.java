package com.selvelix.jdebugtool.jdi;

// The program the breakpoint tests debug. Keep its line numbers: BreakpointTest names them.
public class BreakTarget {
    static int counter;

    public static void main(String[] args) {
        // line 8: no code
        counter = twice(1); // line 9
        LaterTarget.run(); // line 10
        try {
            throw new IllegalStateException("thrown here"); // line 12
        } catch (IllegalStateException e) {
            ExcludedThrower.fail();
        }
        System.exit(0);
    }

    static int twice(int value) {
        return 2 * value; // line 20
    }
}

// loaded only when main calls it
class LaterTarget {
    static void run() {
        BreakTarget.counter++; // line 27
        join(new String[] {"a"}, 1);
    }

    static void join(String[] parts, int count) {
        BreakTarget.counter += count; // line 32
    }
}

// its exceptions are excluded from the exception breakpoint
class ExcludedThrower {
    static void fail() {
        try {
            throw new IllegalStateException("excluded");
        } catch (IllegalStateException e) {
        }
    }
}
