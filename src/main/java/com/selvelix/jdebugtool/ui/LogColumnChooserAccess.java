package com.selvelix.jdebugtool.ui;

class LogColumnChooserAccess {
}
