package com.selvelix.jdebugtool.ui;

// Constructor tag of the caret listeners of LogPane.
final class LogPaneAccess {}
