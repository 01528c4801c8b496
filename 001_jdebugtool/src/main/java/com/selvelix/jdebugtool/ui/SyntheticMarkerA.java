package com.selvelix.jdebugtool.ui;

class SyntheticMarkerA {
}
