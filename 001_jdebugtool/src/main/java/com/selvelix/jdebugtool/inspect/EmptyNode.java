package com.selvelix.jdebugtool.inspect;

class EmptyNode
{
}
