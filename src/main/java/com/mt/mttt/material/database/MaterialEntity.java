package com.mt.mttt.material.database;

/**
 * One row of the material table: an item of a theme pack, from the assets (is_online 0) or a download (1).
 */
public class MaterialEntity {
    private int id;
    private int themeId;
    private String path;
    private String thumbnailPath;
    private String materialType;
    private int isOnline;
    private int isShow;
    private int isShowTheme;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsShowTheme() {
        return isShowTheme;
    }

    public void setIsShowTheme(int isShowTheme) {
        this.isShowTheme = isShowTheme;
    }

    @Override
    public String toString() {
        return "MaterialEntity{" + "id=" + id + ", " + "themeId=" + themeId + ", " + "path=" + path + ", " + "thumbnailPath=" + thumbnailPath + ", " + "materialType=" + materialType + ", " + "isOnline=" + isOnline + ", " + "isShow=" + isShow + ", " + "isShowTheme=" + isShowTheme + "}";
    }
}
