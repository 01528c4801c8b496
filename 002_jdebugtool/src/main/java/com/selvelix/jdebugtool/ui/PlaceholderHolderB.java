package com.selvelix.jdebugtool.ui;

class PlaceholderHolderB {
}
