package com.selvelix.jdebugtool.ui;

// What the error dialog is told of the running program.
final class AppState {
}
