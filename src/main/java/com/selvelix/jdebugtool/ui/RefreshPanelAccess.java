package com.selvelix.jdebugtool.ui;

// Constructor tag.
final class RefreshPanelAccess {}
