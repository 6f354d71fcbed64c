/*
 * Groups fixed integer ids for attributes, drawables, strings, styles and views into nested holder
 * classes that cannot be instantiated. The Styleable arrays list attribute ids, and each matching
 * index constant gives one attribute's position within its array. The arrays and index constants
 * must change together, or lookups by index will read the wrong attribute.
 */
package com.renvozo.library.revival;

public final class ResourceIds {
    private ResourceIds() {

    }

    public static final class AttrIds {
        public static final int bottom_left_corner = 2130903096;
        public static final int bottom_right_corner = 2130903097;
        public static final int clear_last_before_delay = 2130903114;
        public static final int corners = 2130903144;
        public static final int enable_remove = 2130903167;
        public static final int fade_in_animation_time = 2130903171;
        public static final int refresh_delay = 2130903289;
        public static final int space_id = 2130903319;
        public static final int tag_gravity = 2130903342;
        public static final int top_left_corner = 2130903380;
        public static final int top_right_corner = 2130903381;

        private AttrIds() {
        }
    }

    public static final class DrawableIds {
        public static final int account_home_back_btn_ic_normal = 2131427328;
        public static final int account_home_back_btn_ic_pressed = 2131427329;

        private DrawableIds() {
        }
    }

    public static final class StringIds {
        public static final int app_name = 2131558456;

        private StringIds() {
        }
    }

    public static final class StyleIds {
        public static final int revival_alert_dialog = 2131624318;
        public static final int revival_share_button_style = 2131624320;
        public static final int revival_webview = 2131624321;

        private StyleIds() {
        }
    }

    public static final class Styleable {
        /**
         * FlowLayout has a single attribute, so its only index, FlowLayout_tag_gravity, is 0.
         */
        public static final int[] FlowLayout = new int[]{AttrIds.tag_gravity};
        public static final int FlowLayout_tag_gravity = 0;
        /**
         * The index constants below follow this array's order: for example, RoundCorner_corners =
         * 2 selects AttrIds.corners, the third element.
         */
        public static final int[] RoundCorner = new int[]{AttrIds.bottom_left_corner, AttrIds.bottom_right_corner, AttrIds.corners, AttrIds.top_left_corner, AttrIds.top_right_corner};
        public static final int RoundCorner_bottom_left_corner = 0;
        public static final int RoundCorner_bottom_right_corner = 1;
        public static final int RoundCorner_corners = 2;
        public static final int RoundCorner_top_left_corner = 3;
        public static final int RoundCorner_top_right_corner = 4;
        /**
         * The two platform layout attributes come first, width then height, so
         * mtActivator_android_layout_width is 0 and height is 1, even though the constants below
         * list height first.
         */
        public static final int[] mtActivator = new int[]{android.R.attr.layout_width, android.R.attr.layout_height, AttrIds.clear_last_before_delay, AttrIds.enable_remove, AttrIds.fade_in_animation_time, AttrIds.refresh_delay, AttrIds.space_id};
        public static final int mtActivator_android_layout_height = 1;
        /**
         * The index constants follow array order, not declaration order: width is declared after
         * height but holds index 0.
         */
        public static final int mtActivator_android_layout_width = 0;
        public static final int mtActivator_clear_last_before_delay = 2;
        public static final int mtActivator_enable_remove = 3;
        public static final int mtActivator_fade_in_animation_time = 4;
        public static final int mtActivator_refresh_delay = 5;
        /**
         * space_id is the seventh and last element of mtActivator, so its index is 6, the array
         * length minus one.
         */
        public static final int mtActivator_space_id = 6;

        private Styleable() {
        }
    }

    public static final class ViewIds {
        public static final int center = 2131230872;
        public static final int left = 2131231004;
        public static final int right = 2131231073;
        public static final int simple_image_view_listener = 2131231123;

        private ViewIds() {
        }
    }
}
