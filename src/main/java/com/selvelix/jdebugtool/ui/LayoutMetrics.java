package com.selvelix.jdebugtool.ui;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// Window layouts, kept as "key|value" lines in the settings file.
final class LayoutMetrics {
    private static File file = new File(System.getProperty("user.home"), ".jdebugtool");
    private static Map values;

    private LayoutMetrics() {
    }

    // the lines the console keeps
    static int getMaxLogLines() {
        return 1000;
    }

    // the columns a tab stands for in the console
    static int getTabSize() {
        return 4;
    }

    // the width of a narrow table column, in pixels
    static int getBaseWidth() {
        return 50;
    }

    // the size of a table's icon column, in pixels
    static int iconSize() {
        return 16;
    }

    // the unit of a table column's width (about one character), in pixels
    static int unit() {
        return 8;
    }

    // whether a list that is filled anew shows its first rows (else its last)
    static boolean scrollsToTop() {
        return true;
    }

    // the longest source that is coloured
    static int getMaxHighlightedLines() {
        return 10000;
    }

    static synchronized void setFile(File settings) {
        file = settings;
        values = null;
    }

    static synchronized String load(String key) {
        return (String) entries().get(key);
    }

    static synchronized void save(String key, String value) {
        entries().put(key, value);
        write();
    }

    // the values of a list, one a line under its key, in the order saved
    static synchronized List loadList(String key) {
        Object value = entries().get(key);
        List list = new ArrayList();
        if (value instanceof List) {
            list.addAll((List) value);
        } else if (value != null) {
            list.add(value);
        }
        return list;
    }

    // a list as its appendTo writes it, one "prefix|value" line an entry; the values are kept under key, written by write()
    static synchronized void saveList(String key, StringBuffer lines) {
        List list = new ArrayList();
        String[] all = lines.toString().split("\n");
        for (int i = 0; i < all.length; i++) {
            int bar = all[i].indexOf('|');
            if (bar >= 0) {
                list.add(all[i].substring(bar + 1));
            }
        }
        entries().put(key, list);
    }

    // writes the settings file: save does it itself, saveList leaves it to one write after the lists
    static synchronized void write() {
        try {
            PrintWriter out = new PrintWriter(new FileWriter(file));
            try {
                for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
                    Map.Entry entry = (Map.Entry) it.next();
                    List list = entry.getValue() instanceof List ? (List) entry.getValue() : null;
                    for (int i = 0; list != null && i < list.size(); i++) {
                        out.println(entry.getKey() + "|" + list.get(i));
                    }
                    if (list == null) {
                        out.println(entry.getKey() + "|" + entry.getValue());
                    }
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }

    private static Map entries() {
        if (values != null) {
            return values;
        }
        values = new TreeMap();
        if (!file.isFile()) {
            return values;
        }
        try {
            BufferedReader in = new BufferedReader(new FileReader(file));
            try {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    int bar = line.indexOf('|');
                    if (bar > 0) {
                        String key = line.substring(0, bar);
                        Object old = values.get(key);
                        if (old instanceof List) {
                            ((List) old).add(line.substring(bar + 1));
                        } else if (old != null) {
                            List list = new ArrayList();
                            list.add(old);
                            list.add(line.substring(bar + 1));
                            values.put(key, list);
                        } else {
                            values.put(key, line.substring(bar + 1));
                        }
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
        return values;
    }
}
