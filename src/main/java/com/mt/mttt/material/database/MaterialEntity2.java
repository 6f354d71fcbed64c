package com.mt.mttt.material.database;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A theme pack of the material centre's catalogue, as the server lists it; state is its download state.
 */
public class MaterialEntity2 implements Parcelable {
    private int id;
    private String name;
    private int count;
    private String previewUrl;
    private String thumbnailUrl;
    private String topThumbnailUrl;
    private int zipSize;
    private String zipUrl;
    private int compatible;
    private int state;

    public MaterialEntity2() {
    }

    protected MaterialEntity2(Parcel in) {
        id = in.readInt();
        name = in.readString();
        count = in.readInt();
        previewUrl = in.readString();
        thumbnailUrl = in.readString();
        topThumbnailUrl = in.readString();
        zipSize = in.readInt();
        zipUrl = in.readString();
        compatible = in.readInt();
        state = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTopThumbnailUrl() {
        return topThumbnailUrl;
    }

    public void setTopThumbnailUrl(String topThumbnailUrl) {
        this.topThumbnailUrl = topThumbnailUrl;
    }

    public int getZipSize() {
        return zipSize;
    }

    public void setZipSize(int zipSize) {
        this.zipSize = zipSize;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public int getCompatible() {
        return compatible;
    }

    public void setCompatible(int compatible) {
        this.compatible = compatible;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeString(previewUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(topThumbnailUrl);
        dest.writeInt(zipSize);
        dest.writeString(zipUrl);
        dest.writeInt(compatible);
        dest.writeInt(state);
    }

    public static final Creator<MaterialEntity2> CREATOR = new Creator<MaterialEntity2>() {
        @Override
        public MaterialEntity2 createFromParcel(Parcel in) {
            return new MaterialEntity2(in);
        }

        @Override
        public MaterialEntity2[] newArray(int size) {
            return new MaterialEntity2[size];
        }
    };

    @Override
    public String toString() {
        return "MaterialEntity2{" + "id=" + id + ", " + "name=" + name + ", " + "count=" + count + ", " + "previewUrl=" + previewUrl + ", " + "thumbnailUrl=" + thumbnailUrl + ", " + "topThumbnailUrl=" + topThumbnailUrl + ", " + "zipSize=" + zipSize + ", " + "zipUrl=" + zipUrl + ", " + "compatible=" + compatible + ", " + "state=" + state + "}";
    }
}
