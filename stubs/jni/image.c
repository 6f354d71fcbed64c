/*
 * Stand-in for the android-image native library that com.mt.image.JNI loads: anti-aliasing of
 * ARGB pixels. Each pixel is averaged with its four neighbours, the pixel itself weighted by rate.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jintArray JNICALL Java_com_mt_image_JNI_AntiAliasingImageData(JNIEnv *env, jobject self,
		jintArray pixel_data, jint width, jint height, jint rate)
{
	if (pixel_data == NULL || width <= 0 || height <= 0
			|| (*env)->GetArrayLength(env, pixel_data) < width * height) {
		return NULL;
	}
	jint *src = (*env)->GetIntArrayElements(env, pixel_data, NULL);
	jint *out = malloc((size_t) width * height * sizeof(jint));
	static const int dx[4] = {-1, 1, 0, 0}, dy[4] = {0, 0, -1, 1};
	for (int y = 0; y < height; y++) {
		for (int x = 0; x < width; x++) {
			unsigned p = (unsigned) src[y * width + x];
			int sum[4], total = rate;
			for (int c = 0; c < 4; c++) {
				sum[c] = ((p >> (c * 8)) & 0xFF) * rate;
			}
			for (int n = 0; n < 4; n++) {
				int nx = x + dx[n], ny = y + dy[n];
				if (nx < 0 || ny < 0 || nx >= width || ny >= height) {
					continue;
				}
				unsigned q = (unsigned) src[ny * width + nx];
				for (int c = 0; c < 4; c++) {
					sum[c] += (q >> (c * 8)) & 0xFF;
				}
				total++;
			}
			unsigned result = 0;
			for (int c = 0; c < 4; c++) {
				result |= (unsigned) ((sum[c] + total / 2) / total) << (c * 8);
			}
			out[y * width + x] = (jint) result;
		}
	}
	(*env)->ReleaseIntArrayElements(env, pixel_data, src, JNI_ABORT);
	jintArray result = (*env)->NewIntArray(env, width * height);
	if (result != NULL) {
		(*env)->SetIntArrayRegion(env, result, 0, width * height, out);
	}
	free(out);
	return result;
}
