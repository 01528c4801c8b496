package com.selvelix.jdebugtool.ui;

class ColumnChooserTag {

}
