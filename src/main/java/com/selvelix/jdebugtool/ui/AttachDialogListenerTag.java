package com.selvelix.jdebugtool.ui;

class AttachDialogListenerTag
  {
  }
