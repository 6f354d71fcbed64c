package com.renvozo.printer.album.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the album: its name, its image paths (newest first) and whether it is shown.
 */
public class AlbumBucket {
    private final String name;
    private final List<String> images = new ArrayList<>();
    private boolean selected;

    public AlbumBucket(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getImages() {
        return images;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
