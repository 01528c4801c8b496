package com.selvelix.jdebugtool.ui;

// constructor tag
final class SourceViewAccess {}
