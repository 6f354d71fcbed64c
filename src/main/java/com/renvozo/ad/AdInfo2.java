/*
 * A plain data model for an ad block, made of non-static inner classes that all implement
 * PrefsMarker. Because they are inner classes, each instance holds a hidden reference to its
 * enclosing AdInfo2 and must be created from one, as in outer.new AdDetail(). Most of the types
 * override toString by walking getDeclaredFields and printing name=value pairs, each followed by
 * two spaces. Any reflection failure prints the stack trace and returns null.
 */
package com.renvozo.ad;

import java.lang.reflect.Field;
import java.util.ArrayList;

import com.renvozo.prefs.PrefsMarker;

public class AdInfo2 implements PrefsMarker {
    public class AdStatus implements PrefsMarker {
        int flag;

        /**
         * Fields are not filtered here, so the hidden enclosing reference is printed too, which
         * calls toString on the outer AdInfo2.
         */
        public String toString() {

            StringBuilder sbRes = new StringBuilder();
            try {
                Class<?> tagCls = this.getClass();
                Field[] arrFields = tagCls.getDeclaredFields();

                for (Field field : arrFields) {
                    sbRes.append(field.getName() + "=" + field.get(this) + "  ");
                }

                return sbRes.toString();

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public class AdShareInfo implements PrefsMarker {

        String title;

        String content;

        String link;

        public String toString() {

            StringBuilder sbRes = new StringBuilder();
            try {
                Class<?> tagCls = this.getClass();
                Field[] arrFields = tagCls.getDeclaredFields();

                for (Field field : arrFields) {
                    // Skips synthetic fields such as the enclosing reference. A share info with
                    // only title "a" set prints title=a, content=null and link=null, in whatever
                    // order getDeclaredFields returns, which is not guaranteed to match
                    // declaration order.
                    if (field.isSynthetic()) {
                        continue;
                    }
                    sbRes.append(field.getName() + "=" + field.get(this) + "  ");
                }

                return sbRes.toString();

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public class AdExtra implements PrefsMarker {

    }

    public class AdDetail implements PrefsMarker {
        public int type;

        /**
         * Although it sits among the fields, it covers every field of AdDetail, including those
         * declared after it, plus the enclosing reference.
         */
        public String toString() {

            StringBuilder sbRes = new StringBuilder();
            try {
                Class<?> tagCls = this.getClass();
                Field[] arrFields = tagCls.getDeclaredFields();

                for (Field field : arrFields) {
                    sbRes.append(field.getName() + "=" + field.get(this) + "  ");
                }

                return sbRes.toString();

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public int position;

        int sortOrder;

        String picUrl;

        String shareImage;

        int duration;

        String jumpUrl;

        String shareUrl;

        String subtitle;

        String label;

        String tag;

        String source;

        public int displayType;

        public String description;

        public int priority;

        public String buttonText;

        public long startMillis;

        public long endMillis;

        public String text;

        public String displayText;
    }

    public class AdDetailList implements PrefsMarker {
        /**
         * count is a separate value; nothing here keeps it equal to items.size().
         */
        int count;

        ArrayList<AdDetail> items;

    }

    public class AdDisplayInfo implements PrefsMarker {
        int width;

        int height;

        int startTime;

        int endTime;

        String imageUrl;

        String iconUrl;

        String title;

        String description;

        String actionType;

        String packageName;

        String linkUrl;

        String clickUrl;

        String showUrl;

        public String toString() {

            StringBuilder sbRes = new StringBuilder();
            try {
                Class<?> tagCls = this.getClass();
                Field[] arrFields = tagCls.getDeclaredFields();

                for (Field field : arrFields) {
                    sbRes.append(field.getName() + "=" + field.get(this) + "  ");
                }

                return sbRes.toString();

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public String name;

    public AdDetailList itemList;

    public AdShareInfo info;

    public AdExtra extra;

    /**
     * itemList and extra have no toString of their own, so they print as the default class name
     * and hash; info uses AdShareInfo's filtered version.
     */
    public String toString() {

        StringBuilder sbRes = new StringBuilder();
        try {
            Class<?> tagCls = this.getClass();
            Field[] arrFields = tagCls.getDeclaredFields();

            for (Field field : arrFields) {
                sbRes.append(field.getName() + "=" + field.get(this) + "  ");
            }

            return sbRes.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
