package com.selvelix.jdebugtool.ui;

class InspectorListenerAccess {}
