/*
 * Keeps one process-wide copy of the material center catalogue: an update-time string and two
 * theme-pack lists, the full list and the top list. MaterialCenterRepository.loadPacks fills it
 * through the three setters, and readers use the getters. The lists stay null and the time stays
 * empty until something sets them.
 */
package com.mt.mttt.materialCenter;

import java.util.List;

import com.mt.mttt.material.database.MaterialThemeEntity;

public class MaterialCenterData {
    private static volatile MaterialCenterData instance = null;
    private String updateTime = "";
    private List<MaterialThemeEntity> themePacks = null;
    private List<MaterialThemeEntity> topPacks = null;

    public static MaterialCenterData getInstance() {
        if (instance == null) {
            // The lock is the MaterialCenterRepository class object, so creating this instance and
            // creating the repository through its own getInstance share one monitor.
            synchronized (MaterialCenterRepository.class) {
                if (instance == null) {
                    instance = new MaterialCenterData();
                }
            }
        }
        return instance;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<MaterialThemeEntity> getThemePacks() {
        return this.themePacks;
    }

    public void setThemePacks(List<MaterialThemeEntity> themePackList) {
        this.themePacks = themePackList;
    }

    public List<MaterialThemeEntity> getTopPacks() {
        return this.topPacks;
    }

    public void setTopPacks(List<MaterialThemeEntity> topPackList) {
        this.topPacks = topPackList;
    }
}
