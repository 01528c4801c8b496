package com.selvelix.jdebugtool.ui;

// A constructor tag.
final class LocalsPanelValueAccess {}
