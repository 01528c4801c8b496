package com.selvelix.jdebugtool.ui;

class PlaceholderB3 {
}
