package com.selvelix.jdebugtool.jdi;

class DebugSessionAccess {
    DebugSessionAccess() {
    }
}
