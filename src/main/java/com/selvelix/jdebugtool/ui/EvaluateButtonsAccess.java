package com.selvelix.jdebugtool.ui;

class EvaluateButtonsAccess {
}
