package com.selvelix.jdebugtool.ui;

// Constructor tag of ComboPanel's button listener.
final class PlaceholderFive {}
