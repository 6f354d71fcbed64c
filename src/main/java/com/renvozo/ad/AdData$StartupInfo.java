/*
 * Plain holder for startup fields, tied to the AdData instance passed to the constructor and
 * marked UnProguard. Its toString builds the text reflectively from the declared fields.
 */
package com.renvozo.ad;

import com.renvozo.util.UnProguard;

import java.lang.reflect.Field;

public class AdData$StartupInfo implements UnProguard {
    String areacode;

    int channeltype;
    String channelopen;
    String channelforbidden;

    String minversion;
    String maxversion;
    String pic;
    int timeout;
    int weight;

    // Kept under this name because toString() prints field names via reflection.
    final AdData this$0;

    public AdData$StartupInfo(AdData adData) {
        this.this$0 = adData;
    }

    // Lists every declared field as "name=value".
    @Override
    public String toString() {
        try {
            StringBuilder builder = new StringBuilder();
            Field[] fields = getClass().getDeclaredFields();
            for (Field field : fields) {
                // Each field appends text like "weight=0  ", including this$0. If field.get
                // throws, the exception is caught below and toString returns null.
                builder.append(field.getName() + "=" + field.get(this) + "  ");
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
