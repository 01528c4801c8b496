package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class TextCellRenderer extends DefaultTableCellRenderer {

    final SourcePathPanel owner;

    private TextCellRenderer(SourcePathPanel owner0) {
        super();
        this.owner = owner0;
    }

    @Override
    public Component getTableCellRendererComponent(
            JTable table0,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        JLabel result = (JLabel)super.getTableCellRendererComponent(
                table0,
                value,
                isSelected,
                hasFocus,
                row,
                column);
        try {
            if (value == null) {
                result.setText("");
            } else {
            String s = value.toString();
            if (!isSelected) {
                Color color = ColorPalette.blue;
                if (s.equals(matchText)) {
                    color = ColorPalette.green;
                }
                if (s.equals(SourcePathPanel.getSource(owner).getName())) {
                    color = ColorPalette.red;
                }
                result.setForeground(color);
            }
            result.setText(s);
        }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
        return result;
    }

    TextCellRenderer(SourcePathPanel owner0, SourcePathPanelAccess access) {
        this(owner0);
    }

    private static String matchText = decode("");

    // XORs each character with a key repeating every five characters.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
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
