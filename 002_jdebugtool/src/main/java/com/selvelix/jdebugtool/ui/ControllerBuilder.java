package com.selvelix.jdebugtool.ui;

class ControllerBuilder
{
}
