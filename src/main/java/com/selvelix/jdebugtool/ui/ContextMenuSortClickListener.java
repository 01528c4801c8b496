package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ContextMenuSortClickListener extends MouseAdapter
  {
    private ContextMenuSortClickListener(CallStackPanel owner)
      {
        this.owner = owner;
      }

    ContextMenuSortClickListener(CallStackPanel owner, EmptyMarker marker)
      {
        this(owner);
      }

    public final void mouseClicked(MouseEvent e)
      {
        try
          {
            int columnIndex =
                CallStackPanel.getTable(owner).getColumnModel().getColumnIndexAtX(e.getX());

            columnIndex =
                CallStackPanel.getTable(owner).convertColumnIndexToModel(columnIndex);

            // single click
            if (e.getClickCount() == 1 && columnIndex >= 0)
              {
                // sort descending while shift is held
                boolean asc = (e.getModifiers() & InputEvent.SHIFT_MASK) == 0;

                int selectedRow = CallStackPanel.getTable(owner).getSelectedRow();

                int linkedRow =
                    CallStackPanel.getModel(owner).sortRows(asc, selectedRow, columnIndex);

                if (linkedRow >= 0)
                  {
                    CallStackPanel.getTable(owner).setRowSelectionInterval(
                        linkedRow,
                        linkedRow);
                  }
              }
          }
        catch (Throwable ex)
          {
            ErrorReporter.report(ex);
          }
      }

    final CallStackPanel owner;
  }
