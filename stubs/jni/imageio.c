/*
 * Stand-in for the image native libraries that com.mt.image.JNI loads: JPEG and PNG reading and
 * writing through libjpeg and libpng.
 */
#include "imageio.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <setjmp.h>
#include <jpeglib.h>
#include <png.h>

struct jpeg_fail {
	struct jpeg_error_mgr mgr;
	jmp_buf jump;
};

static void jpeg_fail_exit(j_common_ptr info)
{
	longjmp(((struct jpeg_fail *) info->err)->jump, 1);
}

static uint32_t *read_jpeg(FILE *file, int *width, int *height)
{
	struct jpeg_decompress_struct info;
	struct jpeg_fail fail;
	uint32_t *volatile pixels = NULL;
	unsigned char *row = NULL;

	info.err = jpeg_std_error(&fail.mgr);
	fail.mgr.error_exit = jpeg_fail_exit;
	if (setjmp(fail.jump)) {
		jpeg_destroy_decompress(&info);
		free(pixels);
		free(row);
		return NULL;
	}
	jpeg_create_decompress(&info);
	jpeg_stdio_src(&info, file);
	jpeg_read_header(&info, TRUE);
	info.out_color_space = JCS_RGB;
	jpeg_start_decompress(&info);
	*width = info.output_width;
	*height = info.output_height;
	pixels = malloc((size_t) info.output_width * info.output_height * 4);
	row = malloc((size_t) info.output_width * 3);
	while (info.output_scanline < info.output_height) {
		uint32_t *out = pixels + (size_t) info.output_scanline * info.output_width;
		jpeg_read_scanlines(&info, &row, 1);
		for (unsigned x = 0; x < info.output_width; x++) {
			out[x] = 0xFF000000u | (row[x * 3] << 16) | (row[x * 3 + 1] << 8) | row[x * 3 + 2];
		}
	}
	jpeg_finish_decompress(&info);
	jpeg_destroy_decompress(&info);
	free(row);
	return pixels;
}

static uint32_t *read_png(FILE *file, int *width, int *height)
{
	png_image image;
	memset(&image, 0, sizeof image);
	image.version = PNG_IMAGE_VERSION;
	if (!png_image_begin_read_from_stdio(&image, file)) {
		return NULL;
	}
	image.format = PNG_FORMAT_BGRA;
	uint32_t *pixels = malloc(PNG_IMAGE_SIZE(image));
	/* BGRA bytes in little-endian memory read back as ARGB ints. */
	if (pixels == NULL || !png_image_finish_read(&image, NULL, pixels, 0, NULL)) {
		png_image_free(&image);
		free(pixels);
		return NULL;
	}
	*width = image.width;
	*height = image.height;
	return pixels;
}

uint32_t *image_read(const char *path, int *width, int *height)
{
	unsigned char magic[4] = {0};
	FILE *file = fopen(path, "rb");
	if (file == NULL) {
		return NULL;
	}
	size_t count = fread(magic, 1, sizeof magic, file);
	rewind(file);
	uint32_t *pixels = NULL;
	if (count >= 2 && magic[0] == 0xFF && magic[1] == 0xD8) {
		pixels = read_jpeg(file, width, height);
	} else if (count == 4 && magic[0] == 0x89 && magic[1] == 'P' && magic[2] == 'N' && magic[3] == 'G') {
		pixels = read_png(file, width, height);
	}
	fclose(file);
	return pixels;
}

static int write_jpeg(FILE *file, const uint32_t *pixels, int width, int height)
{
	struct jpeg_compress_struct info;
	struct jpeg_fail fail;
	unsigned char *volatile row = malloc((size_t) width * 3);

	info.err = jpeg_std_error(&fail.mgr);
	fail.mgr.error_exit = jpeg_fail_exit;
	if (setjmp(fail.jump)) {
		jpeg_destroy_compress(&info);
		free(row);
		return -1;
	}
	jpeg_create_compress(&info);
	jpeg_stdio_dest(&info, file);
	info.image_width = width;
	info.image_height = height;
	info.input_components = 3;
	info.in_color_space = JCS_RGB;
	jpeg_set_defaults(&info);
	jpeg_set_quality(&info, 95, TRUE);
	jpeg_start_compress(&info, TRUE);
	while (info.next_scanline < info.image_height) {
		const uint32_t *in = pixels + (size_t) info.next_scanline * width;
		for (int x = 0; x < width; x++) {
			row[x * 3] = (in[x] >> 16) & 0xFF;
			row[x * 3 + 1] = (in[x] >> 8) & 0xFF;
			row[x * 3 + 2] = in[x] & 0xFF;
		}
		unsigned char *rows[1] = {row};
		jpeg_write_scanlines(&info, rows, 1);
	}
	jpeg_finish_compress(&info);
	jpeg_destroy_compress(&info);
	free(row);
	return 0;
}

int image_write(const char *path, const uint32_t *pixels, int width, int height)
{
	size_t length = strlen(path);
	if (length > 4 && strcmp(path + length - 4, ".png") == 0) {
		png_image image;
		memset(&image, 0, sizeof image);
		image.version = PNG_IMAGE_VERSION;
		image.width = width;
		image.height = height;
		image.format = PNG_FORMAT_BGRA;
		return png_image_write_to_file(&image, path, 0, pixels, 0, NULL) ? 0 : -1;
	}
	FILE *file = fopen(path, "wb");
	if (file == NULL) {
		return -1;
	}
	int result = write_jpeg(file, pixels, width, height);
	return fclose(file) == 0 ? result : -1;
}
