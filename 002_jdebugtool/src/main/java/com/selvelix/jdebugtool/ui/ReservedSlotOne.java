package com.selvelix.jdebugtool.ui;

class ReservedSlotOne
{
}
