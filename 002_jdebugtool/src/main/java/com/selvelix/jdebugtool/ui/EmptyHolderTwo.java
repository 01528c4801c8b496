package com.selvelix.jdebugtool.ui;

class EmptyHolderTwo {
}
