package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class PropertyTableModel extends AbstractTableModel implements RowSource
  {
    private List rows = new ArrayList(100);

    public PropertyTableModel(Properties p)
      {
        Enumeration e = p.propertyNames();
        while (e.hasMoreElements())
          {
            String name = (String) e.nextElement();
            String value = p.getProperty(name);

            if (name.equals(CONST_STRING_5))
              {
                // Replace the line break characters in this property's value
                StringBuffer buf = new StringBuffer();
                int len = value.length();
                for (int i = 0; i < len; ++i)
                  {
                    char c = value.charAt(i);
                    if (c == '\n')
                      buf.append(CONST_STRING_4);
                    else if (c == '\r')
                      buf.append(CONST_STRING_3);
                    else
                      buf.append(c);
                  }
                value = buf.toString();
              }

            PropertyRow row = new PropertyRow(this, name, value);
            rows.add(row);
          }

        sortRows(true, -1, 0);
      }

    public int getColumnCount()
      {
        return 2;
      }

    public final String getColumnName(int index)
      {
        if (index == 0)
          return CONST_STRING_2;
        else if (index == 1)
          return CONST_STRING_1;
        else
          return CONST_STRING_0;
      }

    public int getRowCount()
      {
        return rows.size();
      }

    // width limited string value ===============================================

    private static final int MAX_STRING_WIDTH = 100;

    public final String getTruncatedValueAt(
        int rowIndex,
        int columnIndex)
      {
        String s = (String) getValueAt(rowIndex, columnIndex);
        if (s != null && s.length() > MAX_STRING_WIDTH)
          return s.substring(0, MAX_STRING_WIDTH);
        else
          return s;
      }

    // AbstractTableModel override ========================================================

    public Object getValueAt(int rowIndex, int columnIndex)
      {
        try
          {
            PropertyRow row = (PropertyRow) rows.get(rowIndex);
            if (columnIndex == 0)
              return row.getName();
            else if (columnIndex == 1)
              return row.getValue();
            else
              return null;
          }
        catch (Throwable e)
          {
            ErrorLog.log(e);
            return null;
          }
      }

    // sorting ===========================================

    final int sortRows(boolean ascending, int linkRow, int columnIndex)
      {
        final PropertyRow linkedRowValue =
            linkRow < 0 ? null : (PropertyRow) rows.get(linkRow);

        final RowComparator4 comparator =
            new RowComparator4(this, ascending, columnIndex);

        // Sort the rows
        Collections.sort(rows, comparator);
        int size = rows.size();
        fireTableChanged(new TableModelEvent(this, 0, size - 1, -1));

        int selectRow =
            linkedRowValue == null ? -1 : rows.indexOf(linkedRowValue);
        return selectRow;
      }

    // encoded string constants
    private static final String CONST_STRING_0 = decode("");

    private static final String CONST_STRING_1 = decode("");

    private static final String CONST_STRING_2 = decode("");

    private static final String CONST_STRING_3 = decode("");

    private static final String CONST_STRING_4 = decode("");

    private static final String CONST_STRING_5 = decode("");

    private static String decode(String s)
      {
        char[] c = s.toCharArray();
        int len = c.length;
        for (int i = 0; i < len; ++i)
          {
            int x;
            switch (i % 5)
              {
                case 0:
                  x = 55;
                  break;
                case 1:
                  x = 73;
                  break;
                case 2:
                  x = 127;
                  break;
                case 3:
                  x = 74;
                  break;
                default:
                  x = 111;
                  break;
              }
            c [i] = (char) (c[i] ^ x);
          }
        return new String(c).intern();
      }
  }
