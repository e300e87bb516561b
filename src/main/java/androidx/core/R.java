package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130903106;
        public static final int font = 2130903230;
        public static final int fontProviderAuthority = 2130903232;
        public static final int fontProviderCerts = 2130903233;
        public static final int fontProviderFetchStrategy = 2130903234;
        public static final int fontProviderFetchTimeout = 2130903235;
        public static final int fontProviderPackage = 2130903236;
        public static final int fontProviderQuery = 2130903237;
        public static final int fontStyle = 2130903238;
        public static final int fontVariationSettings = 2130903239;
        public static final int fontWeight = 2130903240;
        public static final int ttcIndex = 2130903417;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034274;
        public static final int notification_icon_bg_color = 2131034275;
        public static final int ripple_material_light = 2131034286;
        public static final int secondary_text_default_material_light = 2131034288;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099757;
        public static final int compat_button_inset_vertical_material = 2131099758;
        public static final int compat_button_padding_horizontal_material = 2131099759;
        public static final int compat_button_padding_vertical_material = 2131099760;
        public static final int compat_control_corner_material = 2131099761;
        public static final int compat_notification_large_icon_max_height = 2131099762;
        public static final int compat_notification_large_icon_max_width = 2131099763;
        public static final int notification_action_icon_size = 2131099876;
        public static final int notification_action_text_size = 2131099877;
        public static final int notification_big_circle_margin = 2131099878;
        public static final int notification_content_margin_start = 2131099879;
        public static final int notification_large_icon_height = 2131099880;
        public static final int notification_large_icon_width = 2131099881;
        public static final int notification_main_column_padding_top = 2131099882;
        public static final int notification_media_narrow_margin = 2131099883;
        public static final int notification_right_icon_size = 2131099884;
        public static final int notification_right_side_padding_top = 2131099885;
        public static final int notification_small_icon_background_padding = 2131099886;
        public static final int notification_small_icon_size_as_large = 2131099887;
        public static final int notification_subtext_size = 2131099888;
        public static final int notification_top_pad = 2131099889;
        public static final int notification_top_pad_large_text = 2131099890;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165592;
        public static final int notification_bg = 2131165593;
        public static final int notification_bg_low = 2131165594;
        public static final int notification_bg_low_normal = 2131165595;
        public static final int notification_bg_low_pressed = 2131165596;
        public static final int notification_bg_normal = 2131165597;
        public static final int notification_bg_normal_pressed = 2131165598;
        public static final int notification_icon_background = 2131165599;
        public static final int notification_template_icon_bg = 2131165600;
        public static final int notification_template_icon_low_bg = 2131165601;
        public static final int notification_tile_bg = 2131165602;
        public static final int notify_panel_notification_icon_bg = 2131165604;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296307;
        public static final int action_divider = 2131296309;
        public static final int action_image = 2131296310;
        public static final int action_text = 2131296317;
        public static final int actions = 2131296318;
        public static final int async = 2131296331;
        public static final int blocking = 2131296342;
        public static final int chronometer = 2131296370;
        public static final int forever = 2131296479;
        public static final int icon = 2131296505;
        public static final int icon_group = 2131296506;
        public static final int info = 2131296513;
        public static final int italic = 2131296529;
        public static final int line1 = 2131296541;
        public static final int line3 = 2131296542;
        public static final int normal = 2131296693;
        public static final int notification_background = 2131296694;
        public static final int notification_main_column = 2131296695;
        public static final int notification_main_column_container = 2131296696;
        public static final int right_icon = 2131296737;
        public static final int right_side = 2131296738;
        public static final int tag_transition_group = 2131296783;
        public static final int tag_unhandled_key_event_manager = 2131296784;
        public static final int tag_unhandled_key_listeners = 2131296785;
        public static final int text = 2131296788;
        public static final int text2 = 2131296789;
        public static final int time = 2131296793;
        public static final int title = 2131296794;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361802;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131492986;
        public static final int notification_action_tombstone = 2131492987;
        public static final int notification_template_custom_big = 2131492994;
        public static final int notification_template_icon_group = 2131492995;
        public static final int notification_template_part_chronometer = 2131492999;
        public static final int notification_template_part_time = 2131493000;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131820815;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886358;
        public static final int TextAppearance_Compat_Notification_Info = 2131886359;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886361;
        public static final int TextAppearance_Compat_Notification_Time = 2131886364;
        public static final int TextAppearance_Compat_Notification_Title = 2131886366;
        public static final int Widget_Compat_NotificationActionContainer = 2131886480;
        public static final int Widget_Compat_NotificationActionText = 2131886481;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130903106};
        public static final int[] FontFamily = {2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903237};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903230, 2130903238, 2130903239, 2130903240, 2130903417};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
