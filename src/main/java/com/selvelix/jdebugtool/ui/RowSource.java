package com.selvelix.jdebugtool.ui;

// A table model that gives the whole text of a cell (the tooltip of its table).
interface RowSource {
    String getTextAt(int row, int column);
}
