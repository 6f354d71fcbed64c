package com.renvozo.openad.data.bean.adn;

import java.io.Serializable;

/**
 * Pixel size of the ad material (image) that the slot accepts.
 */
public class ImageSize implements Serializable {
    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "ImageSize{" + width + "x" + height + '}';
    }
}
