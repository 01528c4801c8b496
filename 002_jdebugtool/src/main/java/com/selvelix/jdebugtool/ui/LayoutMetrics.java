package com.selvelix.jdebugtool.ui;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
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
        try {
            PrintWriter out = new PrintWriter(new FileWriter(file));
            try {
                for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
                    Map.Entry entry = (Map.Entry) it.next();
                    out.println(entry.getKey() + "|" + entry.getValue());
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
                        values.put(line.substring(0, bar), line.substring(bar + 1));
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
