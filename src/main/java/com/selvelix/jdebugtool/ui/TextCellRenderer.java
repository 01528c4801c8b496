/*
 * Renders table cells as text whose colour, in unselected cells, shows how the value relates to
 * the owner's current source: blue by default, green when it equals matchText, red when it equals
 * the source's name. Selected cells keep the selection colours that DefaultTableCellRenderer
 * applies, and null values show as blank text.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class TextCellRenderer extends DefaultTableCellRenderer {

    final SourcePathPanel owner;

    private TextCellRenderer(SourcePathPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        // The superclass returns the same label for every cell with its text and colours already
        // set, so the code below only overrides them.
        JLabel result = (JLabel)super.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);
        try {
            if (value == null) {
                result.setText("");
            } else {
            String text = value.toString();
            if (!isSelected) {
                Color color = ColorPalette.blue;
                if (text.equals(matchText)) {
                    color = ColorPalette.green;
                }
                // This test runs after the matchText test, so a value that equals both is shown
                // red.
                if (text.equals(SourcePathPanel.getSource(owner).getName())) {
                    color = ColorPalette.red;
                }
                result.setForeground(color);
            }
            result.setText(text);
        }
        } catch (Throwable t) {
            // Any exception is reported, and the label is returned as set so far, so painting the
            // table goes on.
            ErrorReporter.report(t);
        }
        return result;
    }

    TextCellRenderer(SourcePathPanel owner, SourcePathPanelAccess access) {
        this(owner);
    }

    private static String matchText = decode("");

    // XORs each character with a key repeating every five characters.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // XOR is its own inverse, so running the result through the same keys again gives back the
        // input.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 85;
                break;
            case 1:
                key = 103;
                break;
            case 2:
                key = 91;
                break;
            case 3:
                key = 50;
                break;
            default:
                key = 91;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
