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
        return entity;
    }

    @Override
    public MaterialThemeEntity[] newArray(int size) {
        return new MaterialThemeEntity[size];
    }
}
