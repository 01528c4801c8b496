package com.selvelix.jdebugtool.ui;

class ThreadsWindowTag {

}
