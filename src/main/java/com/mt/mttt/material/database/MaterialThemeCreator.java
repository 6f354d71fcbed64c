package com.mt.mttt.material.database;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a MaterialThemeEntity back in the order writeToParcel writes it.
 */
class MaterialThemeCreator implements Parcelable.Creator<MaterialThemeEntity> {

    @Override
    public MaterialThemeEntity createFromParcel(Parcel source) {
        MaterialThemeEntity entity = new MaterialThemeEntity();
        entity.themeType = source.readInt();
        entity.name = source.readString();
        entity.author = source.readString();
        entity.previewUrl = source.readString();
        entity.downloadUrl = source.readString();
        entity.md5 = source.readString();
        entity.size = source.readInt();
        entity.version = source.readInt();
        entity.path = source.readString();
        entity.status = source.readInt();
        entity.position = source.readInt();
        entity.materialId = source.readInt();
        entity.sequence = source.readInt();
        entity.selected = source.readInt();
        entity.downloaded = source.readInt();
        entity.themeId = source.readInt();
        entity.newTheme = source.readInt();
        entity.thumbnailUrl = source.readString();
        entity.topThumbnailUrl = source.readString();
        entity.topWeight = source.readInt();
        entity.updateTime = source.readString();
        entity.zipSize = source.readInt();
        entity.zipUrl = source.readString();
        entity.downloadState = source.readInt();
        entity.materialCount = source.readInt();
        entity.isShow = source.readInt();
        entity.isAd = source.readInt();
        entity.compatible = source.readInt();
        entity.localInfo = source.readString();
        return entity;
    }

    @Override
    public MaterialThemeEntity[] newArray(int size) {
        return new MaterialThemeEntity[size];
    }
}
