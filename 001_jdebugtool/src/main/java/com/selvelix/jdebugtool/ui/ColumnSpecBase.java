package com.selvelix.jdebugtool.ui;

class ColumnSpecBase
  {
  }
