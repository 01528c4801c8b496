package com.selvelix.jdebugtool.jdi;

class ToStringFormatterAccess
{
}
