package com.selvelix.jdebugtool.jdi;

class ConstructorPlaceholder {
}
