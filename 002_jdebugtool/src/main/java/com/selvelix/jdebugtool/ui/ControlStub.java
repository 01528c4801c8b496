package com.selvelix.jdebugtool.ui;

class ControlStub {}
