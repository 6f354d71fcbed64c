package com.renvozo.openad.data.callback;

import com.renvozo.openad.data.bean.material.MTImage;

import java.util.List;

/**
 * The material of one ad from the ad server.
 */
public interface IAdData {
    String getAdPatternType();

    String getTitle();

    String getDescription();

    String getSource();

    MTImage getIcon();

    MTImage getSingleImg();

    List<MTImage> getMultiImg();

    String getButtonText();

    int getTargetMode();
}
