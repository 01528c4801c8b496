package com.selvelix.jdebugtool.ui;

final class DialogControllerAccess {}
