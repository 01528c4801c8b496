package com.selvelix.jdebugtool.ui;

class ViewStub {}
