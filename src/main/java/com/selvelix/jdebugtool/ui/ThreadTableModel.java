package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.TextUtils;
import com.selvelix.jdebugtool.jdi.WatchEntry;

final class ThreadTableModel extends AbstractTableModel implements RowSource {
   private DebugContext owner;
   private final List rows = new ArrayList(30);
   private SourceViewPanel listener;
   private final StringBuffer builder = new StringBuffer();
   private DebugSession controller;
   private ThreadsPanel selectionSink;
   private static String[] strings = new String[9];
   
   // XOR-decodes the string table
   static {
      String text = "\u0042\r\u004a\u0030\u004a\u006b\u0048\u005b\u0020\u004c\u007b\u001b\u001e\u0039\u0057\u006a\u0048\u004a\u002a\u0044\u006c\r\u005a"; // "Method exits are traced"
      char[] chars = text.toCharArray();
      int index = 0;
      int length = chars.length;

      while(length > index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 15;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 37;
         }

         chars[index] = (char)(current ^ key);
         ++index;
      }

      strings[0] = (new String(chars)).intern();
      text = "\u0042\r\u004a\u0030\u004a\u006b\u0048\u005b\u0036\u0051\u007d\u0001\u005b\u002b\u0005\u006e\u001a\u005b\u0078\u0051\u007d\u0009\u005d\u003d\u0041"; // "Method entries are traced"
      chars = text.toCharArray();
      index = 0;
      length = chars.length;

      while(length > index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 15;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 37;
         }

         chars[index] = (char)(current ^ key);
         ++index;
      }

      strings[1] = (new String(chars)).intern();
      text = "\u0042\r\u004a\u0030\u004a\u006b\u0048\u005b\u0036\u0051\u007d\u0001\u005b\u002b\u0005\u006e\u001a\u005b\u0078\u004b\u0060\u001c\u001e\u002c\u0057\u006e\u000b\u005b\u003c"; // "Method entries are not traced"
      chars = text.toCharArray();
      index = 0;
      length = chars.length;

      while(length > index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 15;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 37;
         }

         chars[index] = (char)(current ^ key);
         ++index;
      }

      strings[2] = (new String(chars)).intern();
      text = "\u0042\r\u004a\u0030\u004a\u006b\u0048\u005b\u0020\u004c\u007b\u001b\u001e\u0039\u0057\u006a\u0048\u0050\u0037\u0051\u002f\u001c\u004c\u0039\u0046\u006a\u000c"; // "Method exits are not traced"
      chars = text.toCharArray();
      index = 0;
      length = chars.length;

      while(length > index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 15;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 37;
         }

         chars[index] = (char)(current ^ key);
         ++index;
      }

      strings[3] = (new String(chars)).intern();
      text = "\u0048\u001a\u0051\u002d\u0055"; // "Group"
      chars = text.toCharArray();
      index = 0;
      length = chars.length;

      while(length > index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 15;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 37;
         }

         chars[index] = (char)(current ^ key);
         ++index;
      }

      strings[4] = (new String(chars)).intern();
      text = "\\\u001c\u005f\u002c\u0050\u007c"; // "Status"
      chars = text.toCharArray();
      index = 0;
      length = chars.length;

      while(length > index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 15;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 37;
         }

         chars[index] = (char)(current ^ key);
         ++index;
      }

      strings[5] = (new String(chars)).intern();
      text = "\u0041\u0009\u0053\u003d"; // "Name"
      chars = text.toCharArray();
      index = 0;
      length = chars.length;

      while(length > index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 15;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 37;
         }

         chars[index] = (char)(current ^ key);
         ++index;
      }

      strings[6] = (new String(chars)).intern();
      text = "\u0046\u002c"; // "ID"
      chars = text.toCharArray();
      index = 0;
      length = chars.length;

      while(length > index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 15;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 37;
         }

         chars[index] = (char)(current ^ key);
         ++index;
      }

      strings[7] = (new String(chars)).intern();
      text = "";
      chars = text.toCharArray();
      index = 0;
      length = chars.length;

      while(length > index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 15;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 37;
         }

         chars[index] = (char)(current ^ key);
         ++index;
      }

      strings[8] = (new String(chars)).intern();
   }

   ThreadTableModel(DebugContext owner) {
      this.owner = owner;
   }

   final void clearRows() {
      this.rows.clear();
      this.fireTableChanged(new TableModelEvent(this));
   }

   final void setSelectionSink(ThreadsPanel selectionSink) {
      this.selectionSink = selectionSink;
   }

   final void setListener(SourceViewPanel listener) {
      this.listener = listener;
   }

   public final Class getColumnClass(int column) {
      Class columnClass;
      if(column != 4 && column != 5) {
         columnClass = Object.class;
      } else {
         columnClass = Boolean.class;
      }

      return columnClass;
   }

   public final int getColumnCount() {
      return 6;
   }

   public final String getColumnName(int column) {
      String name;
      if(column == 0) {
         name = strings[7];
      } else if(column == 1) {
         name = strings[6];
      } else if(column == 2) {
         name = strings[5];
      } else if(column == 3) {
         name = strings[4];
      } else if(column == 4) {
         name = "";
      } else if(column == 5) {
         name = "";
      } else {
         name = strings[8];
      }

      return name;
   }

   final String getOwnerAt(int rowIndex) {
      return ((ThreadRow)this.rows.get(rowIndex)).getOwner();
   }

   public final int getRowCount() {
      return this.rows.size();
   }

   final String getNameAt(int rowIndex) {
      return ((ThreadRow)this.rows.get(rowIndex)).getName();
   }

   public final String getTextAt(int rowIndex, int column) {
      try {
         ThreadRow row = (ThreadRow)this.rows.get(rowIndex);
         if(column == 0) {
            return row.getIdText();
         }

         if(column == 1) {
            return row.getName();
         }

         if(column == 2) {
            return TextUtils.formatStatus(row.getStatus().intValue());
         }

         if(column == 3) {
            return row.getOwner();
         }

         if(column == 4) {
            return row.isChecked()?strings[1]:strings[2];
         }

         if(column == 5) {
            return row.isMarked()?strings[0]:strings[3];
         }

         return null;
      } catch (Throwable e) {
         ErrorReporter.report(e);
         return null;
      }
   }

   public final Object getValueAt(int rowIndex, int column) {
      try {
         ThreadRow row = (ThreadRow)this.rows.get(rowIndex);
         if(column == 0) {
            return row.getIdText();
         }

         if(column == 1) {
            return row.getName();
         }

         if(column == 2) {
            return row.getStatus();
         }

         if(column == 3) {
            return row.getOwnerValue();
         }

         if(column == 4) {
            return row.isChecked()?Boolean.TRUE:Boolean.FALSE;
         }

         if(column == 5) {
            return row.isMarked()?Boolean.TRUE:Boolean.FALSE;
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

      return strings[8];
   }

   public final boolean isCellEditable(int rowIndex, int column) {
      boolean editable;
      if(column != 4 && column != 5) {
         editable = false;
      } else {
         editable = true;
      }

      return editable;
   }

   final long getIdAt(int rowIndex) {
      return ((ThreadRow)this.rows.get(rowIndex)).getId();
   }

   final void selectRow(boolean flag, long id) {
      String qualifiedName = null;
      String name = null;
      int index = -1;
      if(id >= 0L) {
         index = this.findRowIndex(id);
         if(index >= 0) {
            ThreadRow row = (ThreadRow)this.rows.get(index);
            name = row.getName();
            this.builder.setLength(0);
            this.builder.append(row.getOwner());
            this.builder.append('.');
            this.builder.append(name);
            qualifiedName = this.builder.toString();
         }
      }

      this.selectionSink.setSelectedRow(index);
      this.selectionSink.setSelectionFlag(flag);
      this.listener.onSelectionChanged(name, id, qualifiedName);
   }

   final void setController(DebugSession controller) {
      this.controller = controller;
   }

   public final void setValueAt(Object value, int rowIndex, int column) {
      try {
         ThreadRow row = (ThreadRow)this.rows.get(rowIndex);
         long id = row.getId();
         if(column == 4) {
            boolean checked = ((Boolean)value).booleanValue();
            this.controller.setChecked(id, checked);
            row.setChecked(checked);
         } else if(column == 5) {
            boolean marked = ((Boolean)value).booleanValue();
            this.controller.setMarked(id, marked);
            row.setMarked(marked);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   final int sortRows(boolean ascending, int selectedIndex, int column) {
      ThreadRow selected = null;
      if(selectedIndex >= 0) {
         selected = (ThreadRow)this.rows.get(selectedIndex);
      }

      Collections.sort(this.rows, new ThreadRowComparator(this, ascending, column));
      int size = this.rows.size();
      this.fireTableChanged(new TableModelEvent(this, 0, size - 1, TableModelEvent.ALL_COLUMNS));
      return selected == null ? -1 : this.rows.indexOf(selected);
   }

   final void setRows(List entries, boolean statusOnly) {
      if(statusOnly) {
         int entryCount = entries.size();
         int rowCount = this.rows.size();

         for(int i = 0; entryCount > i; ++i) {
            WatchEntry entry = (WatchEntry)entries.get(i);
            long id = entry.getOffset();

            for(int j = 0; rowCount > j; ++j) {
               ThreadRow row = (ThreadRow)this.rows.get(j);
               if(row.getId() == id) {
                  row.setStatus(new Integer(entry.getKind()));
                  break;
               }
            }
         }

         this.fireTableChanged(new TableModelEvent(this, 0, rowCount - 1, 2));
      } else {
         this.rows.clear();
         int entryCount = entries.size();

         for(int i = 0; entryCount > i; ++i) {
            WatchEntry entry = (WatchEntry)entries.get(i);
            this.builder.setLength(0);
            long id = entry.getOffset();
            this.builder.append(id);
            String idText = this.builder.toString();
            String ownerText = entry.getLabel();
            ThreadRow row = new ThreadRow(this, entry.getExpression(), ownerText, TextUtils.convert(ownerText), new Integer(entry.getKind()), idText, id);
            row.setChecked(entry.isEnabled());
            row.setMarked(entry.isPinned());
            this.rows.add(row);
         }

         this.sortRows(true, -1, 0);
         this.fireTableChanged(new TableModelEvent(this));
      }

   }

   final void renameThread(long id, String name) {
      int index = this.findRowIndex(id);
      if(index >= 0) {
         ThreadRow row = (ThreadRow)this.rows.get(index);
         row.setName(name);
         this.fireTableChanged(new TableModelEvent(this, index, index, 1));
      }
   }

   private int findRowIndex(long id) {
      int size = this.rows.size();

      for(int i = 0; size > i; ++i) {
         ThreadRow row = (ThreadRow)this.rows.get(i);
         if(row.getId() == id) {
            return i;
         }
      }

      return -1;
   }
}
