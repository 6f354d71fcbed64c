/*
 * Stand-in for the mtttpuzzle-jni native library that com.mt.image.JNI loads. It composes a
 * puzzle at export size: background, frame, then each item with its rotation, scale, centre and
 * flips, and writes the result to a file.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#include "imageio.h"

static uint32_t *canvas;
static int canvas_width;
static int canvas_height;

/* Bilinear sample of ARGB pixels at (x, y), premultiplied into channels[4] (a, r, g, b). */
static void sample(const uint32_t *src, int width, int height, float x, float y, float channels[4])
{
	int x0 = (int) floorf(x), y0 = (int) floorf(y);
	float fx = x - x0, fy = y - y0;
	memset(channels, 0, 4 * sizeof(float));
	for (int dy = 0; dy < 2; dy++) {
		for (int dx = 0; dx < 2; dx++) {
			int sx = x0 + dx, sy = y0 + dy;
			if (sx < 0 || sy < 0 || sx >= width || sy >= height) {
				continue;
			}
			float weight = (dx ? fx : 1 - fx) * (dy ? fy : 1 - fy);
			uint32_t p = src[(size_t) sy * width + sx];
			float alpha = (p >> 24) / 255.0f * weight;
			channels[0] += alpha;
			channels[1] += ((p >> 16) & 0xFF) * alpha;
			channels[2] += ((p >> 8) & 0xFF) * alpha;
			channels[3] += (p & 0xFF) * alpha;
		}
	}
}

/* Draws src over the canvas: centre (cx, cy) in canvas pixels, scale, degrees clockwise. */
static void draw(const uint32_t *src, int width, int height, float cx, float cy, float scale,
		float degrees, int hflip, int vflip)
{
	if (canvas == NULL || scale <= 0) {
		return;
	}
	float rad = degrees * (float) M_PI / 180.0f;
	float c = cosf(rad), s = sinf(rad);
	float half_w = width * scale / 2, half_h = height * scale / 2;
	float reach = sqrtf(half_w * half_w + half_h * half_h) + 1;
	int x_from = (int) fmaxf(0, cx - reach), x_to = (int) fminf(canvas_width - 1, cx + reach);
	int y_from = (int) fmaxf(0, cy - reach), y_to = (int) fminf(canvas_height - 1, cy + reach);
	for (int y = y_from; y <= y_to; y++) {
		for (int x = x_from; x <= x_to; x++) {
			/* Inverse of: flip, scale, rotate clockwise, move to the centre. */
			float px = x + 0.5f - cx, py = y + 0.5f - cy;
			float ux = (px * c + py * s) / scale, uy = (-px * s + py * c) / scale;
			if (hflip) ux = -ux;
			if (vflip) uy = -uy;
			float sx = ux + width / 2.0f - 0.5f, sy = uy + height / 2.0f - 0.5f;
			if (sx < -1 || sy < -1 || sx > width || sy > height) {
				continue;
			}
			float ch[4];
			sample(src, width, height, sx, sy, ch);
			if (ch[0] <= 0) {
				continue;
			}
			uint32_t *dst = canvas + (size_t) y * canvas_width + x;
			float keep = 1 - ch[0];
			int r = (int) (ch[1] + ((*dst >> 16) & 0xFF) * keep + 0.5f);
			int g = (int) (ch[2] + ((*dst >> 8) & 0xFF) * keep + 0.5f);
			int b = (int) (ch[3] + (*dst & 0xFF) * keep + 0.5f);
			*dst = 0xFF000000u | ((r > 255 ? 255 : r) << 16) | ((g > 255 ? 255 : g) << 8) | (b > 255 ? 255 : b);
		}
	}
}

static jintArray canvas_copy(JNIEnv *env)
{
	jintArray result = (*env)->NewIntArray(env, canvas_width * canvas_height);
	if (result != NULL) {
		(*env)->SetIntArrayRegion(env, result, 0, canvas_width * canvas_height, (const jint *) canvas);
	}
	return result;
}

/* Loads a picture file and draws it over the whole canvas: stretched, or covering it when crop. */
static void draw_file(JNIEnv *env, jstring path, int crop)
{
	if (path == NULL) {
		return;
	}
	const char *file = (*env)->GetStringUTFChars(env, path, NULL);
	int width = 0, height = 0;
	uint32_t *pixels = image_read(file, &width, &height);
	(*env)->ReleaseStringUTFChars(env, path, file);
	if (pixels == NULL || width <= 0 || height <= 0) {
		free(pixels);
		return;
	}
	float sx = canvas_width / (float) width, sy = canvas_height / (float) height;
	if (crop) {
		float cover = sx > sy ? sx : sy;
		draw(pixels, width, height, canvas_width / 2.0f, canvas_height / 2.0f, cover, 0, 0, 0);
	} else {
		/* A stretch is a scale by sx along x and sy along y: resample each row to the width that
		 * covers the canvas at sy, then draw at sy. */
		int wide_width = (int) (canvas_width / sy + 0.5f);
		if (wide_width < 1) {
			wide_width = 1;
		}
		uint32_t *wide = malloc((size_t) wide_width * height * 4);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < wide_width; x++) {
				int from = (int) ((x + 0.5f) * width / wide_width);
				wide[(size_t) y * wide_width + x] = pixels[(size_t) y * width + (from < width ? from : width - 1)];
			}
		}
		draw(wide, wide_width, height, canvas_width / 2.0f, canvas_height / 2.0f, sy, 0, 0, 0);
		free(wide);
	}
	free(pixels);
}

JNIEXPORT jintArray JNICALL Java_com_mt_image_JNI_PuzzleBackGroundInit(JNIEnv *env, jobject self,
		jstring path, jint width, jint height, jboolean square)
{
	free(canvas);
	canvas = NULL;
	if (width <= 0 || height <= 0) {
		return NULL;
	}
	canvas_width = width;
	canvas_height = height;
	canvas = malloc((size_t) width * height * 4);
	for (size_t i = 0; i < (size_t) width * height; i++) {
		canvas[i] = 0xFFFFFFFFu;
	}
	draw_file(env, path, square);
	return canvas_copy(env);
}

JNIEXPORT jintArray JNICALL Java_com_mt_image_JNI_PuzzleFrameInit(JNIEnv *env, jobject self,
		jstring path, jint width, jint height)
{
	if (canvas == NULL || width != canvas_width || height != canvas_height) {
		return NULL;
	}
	draw_file(env, path, 0);
	return canvas_copy(env);
}

/* rotation: whole degrees clockwise; scale: export pixels per item pixel; centre: 0..1 of the canvas. */
JNIEXPORT void JNICALL Java_com_mt_image_JNI_PuzzleInsertNodeImageData(JNIEnv *env, jobject self,
		jintArray pixel_data, jint width, jint height, jint rotation, jfloat scale, jfloatArray centre,
		jboolean hflip, jboolean vflip)
{
	if (canvas == NULL || pixel_data == NULL || centre == NULL || width <= 0 || height <= 0
			|| (*env)->GetArrayLength(env, pixel_data) < width * height
			|| (*env)->GetArrayLength(env, centre) < 2) {
		return;
	}
	float point[2];
	(*env)->GetFloatArrayRegion(env, centre, 0, 2, point);
	jint *pixels = (*env)->GetIntArrayElements(env, pixel_data, NULL);
	draw((const uint32_t *) pixels, width, height, point[0] * canvas_width, point[1] * canvas_height,
			scale, (float) rotation, hflip, vflip);
	(*env)->ReleaseIntArrayElements(env, pixel_data, pixels, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_com_mt_image_JNI_PuzzleSaveToSD(JNIEnv *env, jobject self, jstring path)
{
	if (canvas == NULL || path == NULL) {
		return;
	}
	const char *file = (*env)->GetStringUTFChars(env, path, NULL);
	image_write(file, canvas, canvas_width, canvas_height);
	(*env)->ReleaseStringUTFChars(env, path, file);
}

JNIEXPORT void JNICALL Java_com_mt_image_JNI_PuzzleClearMemory(JNIEnv *env, jobject self)
{
	free(canvas);
	canvas = NULL;
	canvas_width = canvas_height = 0;
}
