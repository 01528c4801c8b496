package com.selvelix.jdebugtool.ui;

class ThreadsPanelStatusAccess {}
