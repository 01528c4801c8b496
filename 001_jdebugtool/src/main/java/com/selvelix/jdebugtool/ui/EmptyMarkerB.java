package com.selvelix.jdebugtool.ui;

class EmptyMarkerB {

}
