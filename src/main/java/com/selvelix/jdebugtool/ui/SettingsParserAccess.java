package com.selvelix.jdebugtool.ui;

// Constructor tag of SettingsParser.
final class SettingsParserAccess {}
