package com.selvelix.jdebugtool.ui;

class ArrayPagePanelAccess {}
