package com.selvelix.jdebugtool.ui;

class WatchListRendererAccess {
}
