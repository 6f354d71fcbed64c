package com.renvozo.openad.data.bean.material;

import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;

import java.io.Serializable;

/**
 * An image of an ad's creative: its address, byte size and pixel size.
 */
public class MTImage implements Serializable {
    private String url;
    private int size;
    private int width;
    private int height;

    private MTImage(Builder builder) {
        url = builder.url;
        size = builder.size;
        width = builder.width;
        height = builder.height;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Null for a missing image or one without an address.
     */
    public static MTImage convert2MTImg(SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.Image image) {
        if (image == null || image.getUrl().isEmpty()) {
            return null;
        }
        return newBuilder().url(image.getUrl()).size(image.getSize()).width(image.getWidth()).height(image.getHeight()).build();
    }

    public String getUrl() {
        return url;
    }

    public int getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private String url;
        private int size;
        private int width;
        private int height;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public MTImage build() {
            return new MTImage(this);
        }
    }
}
