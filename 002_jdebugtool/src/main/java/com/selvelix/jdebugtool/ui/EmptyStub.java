package com.selvelix.jdebugtool.ui;

class EmptyStub {
}
