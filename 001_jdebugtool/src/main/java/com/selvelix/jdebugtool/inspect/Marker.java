package com.selvelix.jdebugtool.inspect;

class Marker {
}
