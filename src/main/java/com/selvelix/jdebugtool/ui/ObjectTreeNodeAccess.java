package com.selvelix.jdebugtool.ui;

// Constructor tag of the object tree's nodes and selection handler.
final class ObjectTreeNodeAccess {}
