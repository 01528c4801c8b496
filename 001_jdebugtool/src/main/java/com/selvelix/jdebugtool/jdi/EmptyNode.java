package com.selvelix.jdebugtool.jdi;

class EmptyNode
{
}
