package com.selvelix.jdebugtool.ui;

// Constructor tag of the object tree's cell renderer.
final class ObjectTreeAccess {}
