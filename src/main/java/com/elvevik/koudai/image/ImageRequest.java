package com.elvevik.koudai.image;

/**
 * 一张图片的加载请求：地址、缓存类别、缩放比例（1 为原图）与默认图资源（0 为无）。
 */
public class ImageRequest {
	public final String url;
	public final String cacheType;
	public final int sampleSize;
	public final int defaultResId;

	public ImageRequest(String url, String cacheType, int sampleSize, int defaultResId) {
		this.url = url;
		this.cacheType = cacheType;
		this.sampleSize = sampleSize < 1 ? 1 : sampleSize;
		this.defaultResId = defaultResId;
	}
}
