package com.mt.mttt.widget;

/**
 * Holder of the avatar photo choice of the profile screen; the screen starts the album itself.
 */
public class PhotoPicker {
}
