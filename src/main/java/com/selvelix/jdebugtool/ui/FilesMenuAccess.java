package com.selvelix.jdebugtool.ui;

class FilesMenuAccess {
}
