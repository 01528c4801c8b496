package com.selvelix.jdebugtool.ui;

class EmptyMarker3 {
    EmptyMarker3() {
    }
}
