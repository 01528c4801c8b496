package com.selvelix.jdebugtool.ui;

class FileChooserHelperTag {
    FileChooserHelperTag() {
    }
}
