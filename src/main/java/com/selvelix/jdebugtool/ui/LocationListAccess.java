package com.selvelix.jdebugtool.ui;

// Constructor tag of the location list's listeners.
final class LocationListAccess {}
