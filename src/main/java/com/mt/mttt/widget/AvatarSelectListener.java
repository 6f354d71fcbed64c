package com.mt.mttt.widget;

/**
 * Told the path of a photo chosen as the user's avatar.
 */
public interface AvatarSelectListener {
    void onPhotoSelected(String path);
}
