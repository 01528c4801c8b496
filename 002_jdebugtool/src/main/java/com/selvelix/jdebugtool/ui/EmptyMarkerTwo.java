package com.selvelix.jdebugtool.ui;

class EmptyMarkerTwo
  {
  }
