package com.selvelix.jdebugtool.jdi;

import java.util.ArrayList;
import java.util.List;

// A small source for OutlineTest, which names its line numbers: keep them.
public class OutlineSample {
    private final List<String> names = new ArrayList<String>();

    int count(String name, int[] limits) {
        String open = "{ /* not a comment";
        char close = '}';
        // } a brace in a comment
        /* { another */
        return names.size() + open.length() + close;
    }

    Runnable task() {
        return new Runnable() {
            public void run() {
                System.out.println("}");
            }
        };
    }

    static class Inner {
        void step() {
            int x = 1;
        }
    }

    void after() {
        int y = 2;
    }
}
