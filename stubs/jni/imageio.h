/*
 * Stand-in for the image native libraries that com.mt.image.JNI loads (android-image, mttt-jni,
 * mtttpuzzle-jni), which are not available. File reading and writing shared by them: JPEG and
 * PNG through libjpeg and libpng, pixels as Android ARGB ints.
 */
#ifndef MTTT_IMAGEIO_H
#define MTTT_IMAGEIO_H

#include <stdint.h>

/* Decodes a JPEG or PNG file into newly allocated ARGB pixels; NULL on failure. */
uint32_t *image_read(const char *path, int *width, int *height);

/* Writes ARGB pixels as PNG when the path ends in .png, else as JPEG; 0 on success. */
int image_write(const char *path, const uint32_t *pixels, int width, int height);

#endif
