package com.selvelix.jdebugtool.ui;

class CallbackDispatcherAccess
{
}
