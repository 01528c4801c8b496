package com.selvelix.jdebugtool.inspect;

class Placeholder {
    Placeholder() {
    }
}
