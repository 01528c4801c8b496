/*
 * Builds a white-backed JTable whose tooltips show the hovered cell's text, taken from a RowSource
 * and drawn in the shared default font.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

final class DetailTable extends JTable {
  private RowSource textSource;

  DetailTable(TableModel model, TableColumnModel cols, RowSource rowSource) {
    super(model, cols);
    textSource = rowSource;
    setBackground(ColorPalette.white);
  }

  public JToolTip createToolTip() {
    JToolTip tip = super.createToolTip();
    tip.setFont(FontCache.getDefaultFont());
    return tip;
  }

  public final String getToolTipText(MouseEvent event) {
    try {
      Point point = event.getPoint();
      int row = rowAtPoint(point);
      int col = columnAtPoint(point);
      // A point outside every row or column gives -1, so no tooltip is shown.
      if (row < 0 || col < 0) {
        return null;
      }
      // Views can reorder columns, so the view index is mapped to the model index; the row index
      // is passed unconverted.
      int modelCol = convertColumnIndexToModel(col);
      return textSource.getTextAt(row, modelCol);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
    return null;
  }
}
