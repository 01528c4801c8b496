package com.selvelix.jdebugtool.ui;

class EmptyHolder5 {
    EmptyHolder5() {
    }
}
