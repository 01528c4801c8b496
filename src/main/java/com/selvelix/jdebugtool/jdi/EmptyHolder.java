package com.selvelix.jdebugtool.jdi;

class EmptyHolder {
}
