package com.selvelix.jdebugtool.ui;

import javax.swing.Icon;
import javax.swing.ImageIcon;

final class ResourceManager {
    private static ResourceManager instance;
    private final Icon frameIcon;

    private ResourceManager() {
        frameIcon = new ImageIcon(ResourceManager.class.getResource("frame.png"));
    }

    static synchronized ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    Icon getFrameIcon() {
        return frameIcon;
    }
}
