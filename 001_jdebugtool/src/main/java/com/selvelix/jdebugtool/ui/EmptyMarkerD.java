package com.selvelix.jdebugtool.ui;

class EmptyMarkerD {

}
