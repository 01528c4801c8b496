package com.selvelix.jdebugtool.ui;

// Constructor tag of the object inspector's listeners.
final class ObjectInspectorAccess {}
