package com.renvozo.openad.data.bean.adn;

import java.io.Serializable;

/**
 * Size in dp that an ad view is rendered at (0 height: as tall as the ad needs).
 */
public class AdSize implements Serializable {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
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
        return "AdSize{" + width + "x" + height + '}';
    }
}
