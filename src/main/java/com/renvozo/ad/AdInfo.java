/*
 * Serializable record for one ad: its display image or resource, where it leads (a link or an
 * activity class, chosen by action), ranking weights and click count, a type code, the material
 * packages it brings and share texts per service. It travels whole between components;
 * GetRequestActivity reads it from the "mtAd" intent extra and downloads the first entry of
 * materialInfoList. Weight lookups switch from weight to weightClicked once hasShown is set.
 */
package com.renvozo.ad;

import android.text.TextUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class AdInfo implements Serializable {
    public String ad_click;
    public String block_click;
    public String block_show;
    public int id; // ID
    public String packageName; // 应用包名
    public String imgUrl; //URL
    public int imgResourceId = 0;
    public int action = 1; // 跳转类型
    public String linkUrl;
    public int weight; // 权重
    public int weightClicked;// 点击权重
    public int clickNum;// 点击次数
    public boolean hasShown;// 已显示
    public int type; //广告的类型, 2是拼图
    public String version; // 专属版本
    public String savePath; // 广告专用路径
    public String title; // 标题

    public ArrayList<AdEntry> functionList;

    public String shareBtnText; // 分享广告按钮文字
    public boolean isArea; // 是否分区域展示
    public ArrayList<MaterialInfo> materialInfoList; // 素材包
    public ShareText shareText;

    public String intentClassName;

    /**
     * The second argument is stored in only one of two fields: with action 3 it becomes
     * intentClassName, with any other action it becomes linkUrl. For example, AdInfo(3, "X", r)
     * leaves linkUrl null.
     */
    public AdInfo(int action, String intentClassName, int resourceId) {
        super();
        this.action = action;
        if (action == 3) {
            this.intentClassName = intentClassName;
        } else {
            this.linkUrl = intentClassName;
        }
        this.imgResourceId = resourceId;
    }

    public AdInfo() {
        super();
    }

    /**
     * Example: weight 10, weightClicked 2 and hasShown true give 2; with hasShown false the same
     * ad gives 10.
     */
    public int getCurrentWeight() {
        if (hasShown) {
            return weightClicked;
        }

        return weight;
    }

    /**
     * Same choice as getCurrentWeight, but the caller supplies the flag, so either weight can be
     * read without changing hasShown.
     */
    public int getWeight(boolean hasShown) {
        if (hasShown) {
            return weightClicked;
        }

        return weight;
    }


    /**
     * Inner (non-static) class, so each instance holds its enclosing AdInfo, and that AdInfo is
     * serialized along with it.
     */
    class MaterialInfo implements Serializable {
        private static final long serialVersionUID = 4414693630780340592L;

        public String materialId; // 素材包id
        public String zipUrl; // 素材包下载链接
        public String task;
        public String compatible;
        public String previewUrl;  //素材包预览图
        public int zipSize;
        public int count;
        public String name;
        public String thumbnailUrl;
        public String topThumbnailUrl;

        public MaterialInfo(String materialId, String zipUrl) {
            this.materialId = materialId;
            this.zipUrl = zipUrl;
        }

        /**
         * Empty or null ids give false. The two groups test disjoint four-character prefixes, so
         * an id can match at most one of them.
         */
        public boolean isGroupOne() {
            return !TextUtils.isEmpty(materialId) && (materialId.startsWith("1001") || materialId.startsWith("1002") || materialId.startsWith("1003") || materialId.startsWith("1007"));
        }

        public boolean isGroupTwo() {
            return !TextUtils.isEmpty(materialId) && (materialId.startsWith("1004") || materialId.startsWith("1005") || materialId.startsWith("1008"));
        }

        /**
         * Returns only the id, so a printed list reads like [id1, id2].
         */
        public String toString() {
            return materialId;
        }
    }

    public String getShareBtnText() {
        if (shareBtnText != null) {
        }
        return null;
    }

    class ShareText implements Serializable {
        private static final long serialVersionUID = -4102876661920374828L;

        public String sinaText;
        public String tencentText;
        public String renrenText;
        public String qzoneText;
    }

    /**
     * 判断两条广告是否是同一条
     */
    public boolean isSameAd(AdInfo ad) {
        // Only id is compared; two ads with the same id but different fields count as the same,
        // and null gives false.
        return ad != null && this.id == ad.id;
    }

    /**
     * Lists the runtime class's own declared fields by reflection, so a subclass would print only
     * its own fields. If a field read fails, the stack trace is printed and null is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            Field[] args = this.getClass().getDeclaredFields();
            for (Field field : args) {
                sb.append(field.getName() + "=" + field.get(this) + "  ");
            }

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Type 2 is the same code GetRequestActivity gives the "pintu" host.
     */
    public boolean isPintuType() {
        return type == 2;
    }

    public String getAdClick() {
        return null;
    }
}
