package com.selvelix.jdebugtool.inspect;

class EmptyHolder {
}
