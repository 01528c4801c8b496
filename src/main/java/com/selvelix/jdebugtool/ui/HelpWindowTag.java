package com.selvelix.jdebugtool.ui;

class HelpWindowTag {

}
