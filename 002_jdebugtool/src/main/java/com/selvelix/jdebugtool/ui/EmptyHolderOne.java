package com.selvelix.jdebugtool.ui;

class EmptyHolderOne {
}
