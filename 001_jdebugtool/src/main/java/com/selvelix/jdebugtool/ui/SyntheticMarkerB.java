package com.selvelix.jdebugtool.ui;

class SyntheticMarkerB {
}
