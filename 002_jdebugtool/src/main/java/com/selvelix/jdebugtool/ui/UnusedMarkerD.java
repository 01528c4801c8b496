package com.selvelix.jdebugtool.ui;

class UnusedMarkerD {}
