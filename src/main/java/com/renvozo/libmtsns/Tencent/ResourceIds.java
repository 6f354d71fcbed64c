/*
 * Holds fixed int resource ids as compile-time constants, grouped into nested classes by kind:
 * drawables, strings, layouts, view ids, styles and one XML entry. Every class here has a private
 * constructor, so nothing is instantiated and only the static constants are used. The values are
 * literals rather than lookups, so they are inlined into any code that reads them and do not
 * follow changes to the resources unless edited here.
 */
package com.renvozo.libmtsns.Tencent;

/**
 * sns使用的资源id.
 */
public final class ResourceIds {

    /**
     * Private, so the class serves only as a namespace for its nested constant holders.
     */
    private ResourceIds() {
    }

    public static final class DrawableRes2 {
        private DrawableRes2() {
        }

        /**
         * Three drawable ids, consecutive integers in the same order as their names.
         */
        public static final int lib_sns_bg_dialog_common = 2131165601;
        public static final int lib_sns_progress_rotate = 2131165602;
        public static final int lib_sns_progressbar4 = 2131165603;
    }

    public static final class StringRes2 {
        private StringRes2() {
        }

        /**
         * The string ids are spread out rather than consecutive, so each one must be taken as
         * written and not computed from a neighbour.
         */
        public static final int login_again = 2131558553;
        public static final int login_cancel = 2131558557;
        public static final int login_fail = 2131558558;
        public static final int login_first = 2131558559;
        public static final int login_success = 2131558560;
        public static final int logout_success = 2131558562;

        /**
         * Share status and error messages, kept together in name order.
         */
        public static final int share_cancel = 2131558720;
        public static final int share_error_appid_nofound = 2131558724;
        public static final int share_error_connect = 2131558725;
        public static final int share_error_connect_server_timeout = 2131558726;
        public static final int share_error_loadPic = 2131558727;
        public static final int share_error_params = 2131558728;
        public static final int share_error_properties = 2131558729;
        public static final int share_error_unknow = 2131558730;
        public static final int share_fail = 2131558731;
        public static final int share_processing = 2131558735;
        public static final int share_sending = 2131558741;
        public static final int share_success = 2131558743;

        public static final int share_uninstalled_qq = 2131558746;
        public static final int sns_authorize_need = 2131558812;

        public static final int sns_loadWebPage = 2131558813;
        public static final int sns_loginFailed_checkNetwork = 2131558814;

        public static final int sns_loginFailed_tryAgain = 2131558815;
        public static final int sns_repeat_same_msg_tips = 2131558816;
        public static final int sns_waitamoment = 2131558817;

        public static final int app_name = 2131558456;
        /**
         * The tencent_error entries run in the text order of their names, so 10 to 19 come before
         * 2, and the ids rise in that same order. For example, tencent_error_2 is 2131558843,
         * right after tencent_error_19 at 2131558842. An error number therefore maps to its
         * constant only by name, not by arithmetic on the id.
         */
        public static final int tencent_error_1 = 2131558832;

        public static final int tencent_error_10 = 2131558833;
        public static final int tencent_error_11 = 2131558834;
        public static final int tencent_error_12 = 2131558835;
        public static final int tencent_error_13 = 2131558836;
        public static final int tencent_error_14 = 2131558837;
        public static final int tencent_error_15 = 2131558838;
        public static final int tencent_error_16 = 2131558839;
        public static final int tencent_error_17 = 2131558840;
        public static final int tencent_error_18 = 2131558841;
        public static final int tencent_error_19 = 2131558842;
        public static final int tencent_error_2 = 2131558843;
        public static final int tencent_error_20 = 2131558844;
        public static final int tencent_error_21 = 2131558845;
        public static final int tencent_error_22 = 2131558846;
        public static final int tencent_error_23 = 2131558847;
        public static final int tencent_error_24 = 2131558848;
        public static final int tencent_error_25 = 2131558849;
        public static final int tencent_error_26 = 2131558850;
        public static final int tencent_error_3 = 2131558851;
        public static final int tencent_error_4 = 2131558852;
        public static final int tencent_error_5 = 2131558853;
        public static final int tencent_error_6 = 2131558854;
        public static final int tencent_error_7 = 2131558855;
        public static final int tencent_error_8 = 2131558856;
        public static final int tencent_error_9 = 2131558857;
    }

    /**
     * Layout ids and view ids live in separate holders, so a caller picks the holder by the kind
     * of lookup it makes.
     */
    public static final class LayoutRes {
        private LayoutRes() {
        }

        public static final int lib_sns_progress_dialog = 2131361865;
        public static final int webview_content = 2131362006;
    }

    public static final class IdRes {
        private IdRes() {
        }

        public static final int progeress = 2131231054;
        public static final int sns_webview = 2131231125;
        public static final int txt_progress = 2131231434;
    }

    public static final class StyleRes {
        private StyleRes() {
        }

        /**
         * Four style ids, consecutive literals in the same order as their names.
         */
        public static final int sns_progressdialog = 2131624332;
        public static final int sns_theme = 2131624333;
        public static final int sns_translucent = 2131624334;
        public static final int sns_webview = 2131624335;
    }

    public static final class XmlRes {
        private XmlRes() {
        }

        public static final int libmtsns_file_provider_path = 2131755010;
    }

}
