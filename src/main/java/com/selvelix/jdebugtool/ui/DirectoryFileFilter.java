package com.selvelix.jdebugtool.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class DirectoryFileFilter extends FileFilter {
    final DirectoryChooserPanel owner;

    private DirectoryFileFilter(DirectoryChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean accept(File file) {
        try {
            return file.isDirectory();
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return false;
        }
    }

    @Override
    public final String getDescription() {
        return description;
    }

    private static String description;

    // Decodes the masked description text.
    static {
        char[] chars;
        int length = (chars = "\u0016\u002b\u005a\u0050\u0009\u0026\u002d\u005a\\\u000f\u0021".toCharArray()).length; // "Directories"
        int index = -1;
        int total = length;
        char[] buffer = chars;

        while ((length = total) > ++index) {
            chars = buffer;
            int position = index;
            char current = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 53;
                    break;
                default:
                    key = 106;
            }

            chars[position] = (char) (current ^ key);
        }

        description = (new String(buffer)).intern();
        int decodedLength = length;
    }

    DirectoryFileFilter(DirectoryChooserPanel owner, FileChooserHelperTag holder) {
        this(owner);
    }
}
