package com.selvelix.jdebugtool.ui;

class ListPanelAccess {}
