package com.selvelix.jdebugtool.ui;

class UnusedMarkerTwo {
}
