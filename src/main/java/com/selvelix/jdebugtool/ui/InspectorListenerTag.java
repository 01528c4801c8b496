package com.selvelix.jdebugtool.ui;

class InspectorListenerTag
  {
  }
