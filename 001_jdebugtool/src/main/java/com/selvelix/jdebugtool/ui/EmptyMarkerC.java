package com.selvelix.jdebugtool.ui;

class EmptyMarkerC {

}
