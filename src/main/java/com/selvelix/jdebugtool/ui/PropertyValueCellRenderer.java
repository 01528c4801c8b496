package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class PropertyValueCellRenderer extends DefaultTableCellRenderer
  {
    private PropertyValueCellRenderer(PropertyTablePanel owner)
      {
        this.owner = owner;
      }

    PropertyValueCellRenderer(PropertyTablePanel owner, EmptyMarker marker)
      {
        this(owner);
      }

    public Component getTableCellRendererComponent(
        JTable table,
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column)
      {
        JLabel renderedComponent =
            (JLabel) super.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);

        try
          {
            if (value == null)
              renderedComponent.setText("");
            else
              {
                String text = value.toString();
                if (!isSelected)
                  {
                    if (text.indexOf(CONST_STRING_1) < 0)
                      renderedComponent.setForeground(ColorPalette.green);
                    else
                      renderedComponent.setForeground(ColorPalette.red);
                  }
                renderedComponent.setText(text);
              }
          }
        catch (Throwable e)
          {
            ErrorReporter.report(e);
          }
        return renderedComponent;
      }

    final PropertyTablePanel owner;

    // encoded string constant
    private static String CONST_STRING_1;

    static
      {
        char[] c = "\u006c".toCharArray(); // "\\"
        int len = c.length;
        for (int i = 0; i < len; ++i)
          {
            int x;
            switch (i % 5)
              {
                case 0:
                  x = 48;
                  break;
                case 1:
                  x = 121;
                  break;
                case 2:
                  x = 5;
                  break;
                case 3:
                  x = 104;
                  break;
                default:
                  x = 11;
                  break;
              }
            c [i] = (char) (c[i] ^ x);
          }
        CONST_STRING_1 = new String(c).intern();
      }
  }
