package com.selvelix.jdebugtool.ui;

class ModelMarker
  {
  }
