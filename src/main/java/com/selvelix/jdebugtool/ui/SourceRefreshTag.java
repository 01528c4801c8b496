package com.selvelix.jdebugtool.ui;

class SourceRefreshTag {

}
