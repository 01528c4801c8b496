package com.selvelix.jdebugtool.ui;

// constructor tag of the event log's menu listener
final class MenuAccessTag {
}
