package com.selvelix.jdebugtool.ui;

class ThreadsTableAccess {
}
