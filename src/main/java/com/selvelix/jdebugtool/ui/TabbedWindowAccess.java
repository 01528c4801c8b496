package com.selvelix.jdebugtool.ui;

class TabbedWindowAccess
  {
  }
