/*
 * Shared constants for the ad code. It holds several pairs of ad-list and area-list URLs, where
 * each test variant's area query uses debug=1 and each live one uses debug=0. It also holds size
 * limits and numeric codes, the message codes that AdManager's Handler switches on, and two enums
 * for the platform and the ad view shape. The mutable static platform is the only non-constant
 * value, and AdManager sends it when it fetches area ads.
 */
package com.renvozo.ad;

import android.view.ViewGroup;

public class AdConstants {

    /**
     * Mutable and static. AdManager.fetchIndexInfo sends it as the "apptype" parameter, so it must
     * be set before the first area request; otherwise the int default of 0 is sent.
     */
    public static int platform;

    public static final String TAG_MT_AD = "mtAd";

    /** 广告接口 */
    public static final String TEST_AD_URL = "http://ads.example/ad/androidxx_test.json";

    public static final String TEST_AREA_URL = "http://area.example/getarea_data.php?debug=1";

    public static final String AD_URL = "http://ads.example/ad/androidxx.json";

    public static final String AREA_URL = "http://area.example/getarea_data.php?debug=0";

    public static final String TT_TEST_AD_URL = "http://ads.example/ad/androidtt_test.json";

    public static final String TT_TEST_AREA_URL = "http://area.example/getarea_data.php?debug=1";

    public static final String TT_AD_URL = "http://ads.example/ad/androidtt.json";

    public static final String TT_AREA_URL = "http://area.example/getarea_data.php?debug=0";

    public static final String MYXJ_TEST_AD_URL = "http://ads.example/ad/androidmyxj_test.json";

    public static final String MYXJ_TEST_AREA_URL = "http://area.example/getarea_data.php?debug=1";

    public static final String MYXJ_AD_URL = "http://ads.example/ad/androidmyxj.json";

    public static final String MYXJ_AREA_URL = "http://area.example/getarea_data.php?debug=0";

    public static final String GAME_URL = "https://game.example/index?channel=YOUR_CHANNEL_ID";

    public static final String ACTIVITY_URL = "https://engine.tuifish.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID";

    public static final int MAX_ADS = 6;

    /**
     * AdManager.CacheCleanThread trims the image cache once the directory holds this many entries
     * or more.
     */
    public static final int CACHE_LIMIT = 10;

    public static final int LIST_LIMIT = 10;

    public static final int MAX_ITEMS = 11;

    public static final String APP_NAME_MTTT = "mttt";

    public static final String APP_NAME_TIETU = "tietu";

    public static final String APP_NAME_PINTU = "pintu";

    public static final String SHOWN_IDS_KEY = "hasShownAdIds";

    public static final String LOG_TAG_AD = "ad";

    /* 平台 */
    public static enum AdPlatform {
        MAIHUA, PINTU, ALL;

        public boolean isMaihua() {
            return this == MAIHUA;
        }

        public boolean isPintu() {
            return this == PINTU;
        }

        public boolean isAll() {
            return this == ALL;
        }
    }

    public static final int SOURCE_CODE_1 = 1;
    public static final int SOURCE_CODE_2 = 2;

    public static final int SLOT_CODE_3 = 3;
    public static final int SLOT_CODE_4 = 4;
    public static final int SLOT_CODE_5 = 5;

    public static final int VIEW_CODE_1 = 1;
    public static final int VIEW_CODE_2 = 2;
    public static final int VIEW_CODE_3 = 3;

    public static final int POSITION_1 = 1;
    public static final int POSITION_2 = 2;
    public static final int POSITION_3 = 3;
    public static final int POSITION_4 = 4;
    public static final int POSITION_5 = 5;

    public static final int FLAG_ENABLED = 1;

    public static final String LOG_TAG = "mtAd";

    /**
     * Values for Message.what that AdManager posts to its Handler. They must stay distinct from
     * each other, because the Handler's switch picks its branch by these numbers alone.
     */
    public static final int MSG_SHOW_AD = 100;
    public static final int MSG_LOADED_AD = 101;
    public static final int MSG_AD_READY = 102;
    public static final int MSG_LOAD_FAILED = 103;
    public static final int MSG_NO_AD = 104;
    public static final int MSG_IMAGE_FAILED = 105;

    /**
     * AdManager uses this code both for caught exceptions and for the failure of its own handling
     * of MSG_AD_READY.
     */
    public static final int MSG_GENERAL_FAILED = 106;

    /**
     * The shape of a single ad view. createLayoutParams turns it into fixed pixel sizes.
     */
    public static enum AdViewType {
        TYPE_SQUARE_PAD, TYPE_BANNER;

        public boolean isSquarePad() {
            return this == TYPE_SQUARE_PAD;
        }

        public boolean isBanner() {
            return this == TYPE_BANNER;
        }

        /**
         * Returns fixed pixel sizes, 800x90 for a banner and 242x242 for a square pad. Both enum
         * values are covered, so neither value gets null here.
         */
        public ViewGroup.LayoutParams createLayoutParams() {
            ViewGroup.LayoutParams params = null;

            if (isBanner()) {
                params = new ViewGroup.LayoutParams(800, 90);
            } else if (isSquarePad()) {
                params = new ViewGroup.LayoutParams(242, 242);
            }

            return params;
        }
    }
}
