/*
 * Keeps a process-wide singleton that records third-party SDK initialization configs by SDK name
 * and forwards initialization to ThirdSdkInitializer. initSdks fills the static map, getInitial
 * looks entries up and removeInitial drops them; names are meant to come from the ThirdSdkName
 * constants.
 */
package com.renvozo.openad.ads;

import android.text.TextUtils;

import com.renvozo.openad.ads.thirdsdk.ThirdSdkInitializer;
import com.renvozo.openad.common.util.CollectionUtils;
import com.renvozo.openad.data.bean.adn.Initial;
import com.renvozo.openad.data.callback.IInitListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

public class ThirdSDKManager {
    private static ThirdSDKManager instance;
    private static HashMap<String, Initial> initials;
    static class SingletonHolder {
        static ThirdSDKManager INSTANCE = new ThirdSDKManager();
    }
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ThirdSdkName {
        String baidu = "baidu";
        String toutiao = "toutiao";
        String tencent = "gdt";
    }

    private ThirdSDKManager() {
    }

    /**
     * Lazily caches the holder's instance; both paths yield the same object.
     */
    public static ThirdSDKManager getInstance(){
        if (instance == null){
            instance = SingletonHolder.INSTANCE;
        }
        return instance;
    }

    public void initSdks(ArrayList<Initial> initialsList,IInitListener initListener){
        // An empty list leaves the previous map untouched, yet still reaches ThirdSdkInitializer
        // below.
        if (!CollectionUtils.isEmpty(initialsList)) {
            final int size = initialsList.size();
            if (initials == null) {
                initials = new HashMap<>();
            }
            initials.clear();
            for (int i = 0; i < size; i++) {
                Initial initial = initialsList.get(i);
                if (initial != null) {
                    // Entries sharing an SDK name overwrite each other, so the last one in the
                    // list wins; null entries are skipped.
                    initials.put(initial.getSdkName(), initial);
                }
            }
        }
        ThirdSdkInitializer.getInstance().initSdks(initialsList, initListener);
    }

    public Initial getInitial(@ThirdSdkName String sdkName){
        Initial initial = null;
        // Returns null for an empty name, before any initSdks call has filled the map, or when the
        // name is unknown.
        if (!TextUtils.isEmpty(sdkName) && initials != null && initials.size() != 0){
            if (initials.containsKey(sdkName)){
                initial = initials.get(sdkName);
            }
        }
        return initial;
    }

    public void removeInitial(@ThirdSdkName String sdkName){
        if (!TextUtils.isEmpty(sdkName) && initials != null){
            if (initials.containsKey(sdkName)){
                initials.remove(sdkName);
            }
        }
    }


}
