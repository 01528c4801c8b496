package com.selvelix.jdebugtool.ui;

import java.util.List;

// The history lists' helpers: the newest entry first, each once, ten at the most.
final class ListUtil {

    private ListUtil() {
    }

    static void insert(List list, String entry) {
        list.remove(entry);
        list.add(0, entry);
        while (list.size() > 10) {
            list.remove(list.size() - 1);
        }
    }

    static Object[] toArray(List list) {
        return list.toArray();
    }
}
