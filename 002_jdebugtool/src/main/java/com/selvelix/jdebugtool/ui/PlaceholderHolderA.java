package com.selvelix.jdebugtool.ui;

class PlaceholderHolderA {
}
