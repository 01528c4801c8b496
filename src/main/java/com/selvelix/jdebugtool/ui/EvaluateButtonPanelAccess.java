package com.selvelix.jdebugtool.ui;

class EvaluateButtonPanelAccess {
}
