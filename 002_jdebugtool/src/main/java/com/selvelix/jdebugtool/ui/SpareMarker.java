package com.selvelix.jdebugtool.ui;

class SpareMarker {
}
