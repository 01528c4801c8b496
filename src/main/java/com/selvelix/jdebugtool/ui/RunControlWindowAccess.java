package com.selvelix.jdebugtool.ui;

class RunControlWindowAccess {
}
