/*
 * Static integer resource IDs grouped by kind: styleable, style, attribute, view ID, dimension,
 * string, colour, drawable, layout, selector and integer. Each holder, like the outer class, has a
 * private constructor, so none is instantiated. Each value must match the ID the resource build
 * assigned to that name; when the resource set changes, the numbers must be updated here by hand,
 * or lookups will load the wrong resource or fail.
 */
package com.renvozo.library.revival.base;

public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * The FlowLayout array holds the same value as Attr.tag_gravity, and FlowLayout_tag_gravity is
     * its position 0. FlowLayout passes the array to obtainStyledAttributes and reads the gravity
     * at that position, so both must change together.
     */
    public static final class Styleable {

        private Styleable() {
        }

        //修饰FlowLayout
        public static final int[] FlowLayout = {2130903342};

        //修饰FlowLayout中标签的对齐方式
        public static final int FlowLayout_tag_gravity = 0;
    }

    /**
     * Style and theme IDs, passed wherever Android expects a style resource ID.
     */
    public static final class Style {
        private Style() {
        }

        public static final int revival_alert_dialog = 2131624318;
        public static final int revival_full_screen_theme = 2131624319;
        public static final int revival_share_button_style = 2131624320;
        public static final int revival_webview = 2131624321;
    }

    public static final class Attr {
        private Attr() {
        }

        //修饰FlowLayout中标签的对齐方式
        public static final int tag_gravity = 2130903342;
    }

    /**
     * View IDs, as passed to findViewById; left, right and center here are view IDs, not the
     * gravity values FlowLayout reads from its attribute.
     */
    public static final class Id {
        private Id() {
        }

        public static final int center = 2131230872;

        public static final int btn_share_image_to_qq = 2131230844;

        public static final int btn_share_image_to_qzone = 2131230845;

        public static final int btn_share_image_to_sina = 2131230846;

        public static final int btn_share_image_to_wechat = 2131230847;

        public static final int btn_share_image_to_wechat_moment = 2131230848;

        public static final int cwb_revival_common = 2131230892;

        public static final int fl_title_container = 2131230914;

        public static final int iv_share_exit = 2131230976;

        public static final int iv_webview_return = 2131230977;

        public static final int iv_webview_share = 2131230978;
        public static final int left = 2131231004;

        public static final int pb_webview_indicator = 2131231049;

        public static final int right = 2131231073;

        public static final int tv_webview_title = 2131231421;
    }

    /**
     * Dimension IDs; resolve them through Resources, for example with getDimensionPixelSize, to
     * get pixel sizes.
     */
    public static final class Dimen {
        private Dimen() {
        }

        public static final int revival_share_platform_margin = 2131099784;
        public static final int revival_webview_padding = 2131099785;
        public static final int revival_webview_progress_bar_height = 2131099786;
        public static final int revival_webview_title_bar_height = 2131099787;
        public static final int text_size_16 = 2131099793;

    }

    /**
     * String IDs for share results, the app name and share platform labels, resolved with
     * getString.
     */
    public static final class Strings {
        private Strings() {
        }

        public static final int share_send_fail = 2131558739;
        public static final int share_send_success = 2131558740;

        public static final int app_name = 2131558456;
        public static final int common_platform_qq = 2131558475;
        public static final int common_platform_qzone = 2131558476;
        public static final int common_platform_sina = 2131558477;
        public static final int common_platform_wechat = 2131558478;
        public static final int common_platform_wechat_moment = 2131558479;

    }

    /**
     * Colour resource IDs, resolved to colour values through the context's resources.
     */
    public static final class Color2 {
        private Color2() {
        }

        public static final int black = 2131034145;

        public static final int gray_999999 = 2131034175;

        public static final int gray_f4 = 2131034176;

        public static final int light_gray = 2131034182;
        public static final int light_pink = 2131034183;

        public static final int pink = 2131034219;

        public static final int white = 2131034323;

    }

    /**
     * Drawable IDs, grouped per share target into normal, alternate and pressed icons.
     */
    public static final class Drawable2 {
        private Drawable2() {
        }

        public static final int revival_webview_return = 2131427337;
        public static final int selfie_share_btn_ic_normal = 2131427338;
        public static final int selfie_share_btn_ic_pressed = 2131427339;

        public static final int share_to_qq_ic_normal = 2131427340;
        public static final int share_to_qq_ic_normal2 = 2131427341;
        public static final int share_to_qq_ic_normal2_ab = 2131427342;
        public static final int share_to_qq_ic_pressed = 2131427343;

        public static final int share_to_qzone_ic_normal = 2131427344;

        public static final int share_to_qzone_ic_normal2 = 2131427345;
        public static final int share_to_qzone_ic_normal2_ab = 2131427346;
        public static final int share_to_qzone_ic_pressed = 2131427347;

        public static final int share_to_sina_weibo_ic_normal = 2131427348;

        public static final int share_to_sina_weibo_ic_normal2 = 2131427349;
        public static final int share_to_sina_weibo_ic_normal2_ab = 2131427350;
        public static final int share_to_sina_weibo_ic_pressed = 2131427351;

        public static final int share_to_wechat_ic_normal = 2131427352;

        public static final int share_to_wechat_ic_normal2 = 2131427353;
        public static final int share_to_wechat_ic_normal2_ab = 2131427354;
        public static final int share_to_wechat_ic_pressed = 2131427355;

        public static final int share_to_wechat_moments_ic_normal = 2131427356;

        public static final int share_to_wechat_moments_ic_normal2 = 2131427357;
        public static final int share_to_wechat_moments_ic_normal2_ab = 2131427358;
        public static final int share_to_wechat_moments_ic_pressed = 2131427359;

    }

    /**
     * Layout IDs for inflation, for example with setContentView or LayoutInflater.
     */
    public static final class Layout2 {
        private Layout2() {
        }

        public static final int activity_revival_webview = 2131361828;

        public static final int dialog_share_panel = 2131361853;

    }

    public static final class Selector {
        private Selector() {
        }

        public static final int layer_list_common_webview_progress_bar = 2131165600;

        public static final int selector_share_btn_ic = 2131165682;

        public static final int selector_share_exit_ic = 2131165683;

        public static final int selector_share_to_qq_ic = 2131165684;

        public static final int selector_share_to_qzone_ic = 2131165685;

        public static final int selector_share_to_sina_ic = 2131165686;

        public static final int selector_share_to_wechat_ic = 2131165687;

        public static final int selector_share_to_wechat_moments_ic = 2131165688;
    }

    /**
     * Integer resource IDs, read with Resources.getInteger.
     */
    public static final class Integers {
        private Integers() {
        }

        public static final int provider_downloads = 2131755013;
    }
}
