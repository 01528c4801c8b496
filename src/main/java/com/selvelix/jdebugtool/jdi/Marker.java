package com.selvelix.jdebugtool.jdi;

class Marker {
}
