package com.selvelix.jdebugtool.ui;

class EmptyHolderC {}
