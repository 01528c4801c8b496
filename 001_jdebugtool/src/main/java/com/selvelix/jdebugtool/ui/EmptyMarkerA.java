package com.selvelix.jdebugtool.ui;

class EmptyMarkerA {

}
