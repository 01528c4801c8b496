package com.selvelix.jdebugtool.ui;

class SyntheticMarkerC {
}
