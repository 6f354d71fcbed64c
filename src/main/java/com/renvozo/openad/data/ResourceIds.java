package com.renvozo.openad.data;

/**
 * The SDK's resource ids, under the names its views use.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class Drawable2 {
        public static final int openad_bg_corner14_gradient = R.drawable.openad_bg_corner14_gradient;
    }

    public static final class StringRes2 {
        public static final int openad_reward_ad_open = R.string.openad_reward_ad_open;
        public static final int openad_reward_download_2install = R.string.openad_reward_download_2install;
        public static final int openad_reward_download_again = R.string.openad_reward_download_again;
        public static final int openad_reward_download_succ = R.string.openad_reward_download_succ;
        public static final int openad_reward_downloading = R.string.openad_reward_downloading;
        public static final int openad_wifi_tips_cancel = R.string.openad_wifi_tips_cancel;
        public static final int openad_wifi_tips_content = R.string.openad_wifi_tips_content;
        public static final int openad_wifi_tips_sure = R.string.openad_wifi_tips_sure;
    }

    public static final class id {
        public static final int content = R.id.content;
        public static final int layout_banner_advertise = R.id.layout_banner_advertise;
        public static final int layout_reward_video_banner = R.id.layout_reward_video_banner;
        public static final int left_btn = R.id.left_btn;
        public static final int relative_reward_video_hot_block = R.id.relative_reward_video_hot_block;
        public static final int reward_video = R.id.reward_video;
        public static final int right_btn = R.id.right_btn;
        public static final int view_count_down_close = R.id.view_count_down_close;
        public static final int view_voice_control = R.id.view_voice_control;
    }

    public static final class layout {
        public static final int mtb_dialog_reward_video_close = R.layout.mtb_dialog_reward_video_close;
        public static final int mtb_fragment_reward_video = R.layout.mtb_fragment_reward_video;
        public static final int mtb_reward_common_dialog = R.layout.mtb_reward_common_dialog;
    }
}
