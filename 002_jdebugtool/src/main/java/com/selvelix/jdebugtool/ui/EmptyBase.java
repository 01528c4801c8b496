package com.selvelix.jdebugtool.ui;

class EmptyBase {
}
