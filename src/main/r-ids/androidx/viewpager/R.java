package androidx.viewpager;

public final class R {
    
    public static final class attr {
        public static int alpha = 2130968619;
        public static int font = 2130968824;
        public static int fontProviderAuthority = 2130968826;
        public static int fontProviderCerts = 2130968827;
        public static int fontProviderFetchStrategy = 2130968828;
        public static int fontProviderFetchTimeout = 2130968829;
        public static int fontProviderPackage = 2130968830;
        public static int fontProviderQuery = 2130968831;
        public static int fontStyle = 2130968832;
        public static int fontVariationSettings = 2130968833;
        public static int fontWeight = 2130968834;
        public static int ttcIndex = 2130969173;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131099805;
        public static int notification_icon_bg_color = 2131099806;
        public static int ripple_material_light = 2131099821;
        public static int secondary_text_default_material_light = 2131099823;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165282;
        public static int compat_button_inset_vertical_material = 2131165283;
        public static int compat_button_padding_horizontal_material = 2131165284;
        public static int compat_button_padding_vertical_material = 2131165285;
        public static int compat_control_corner_material = 2131165286;
        public static int compat_notification_large_icon_max_height = 2131165287;
        public static int compat_notification_large_icon_max_width = 2131165288;
        public static int notification_action_icon_size = 2131165401;
        public static int notification_action_text_size = 2131165402;
        public static int notification_big_circle_margin = 2131165403;
        public static int notification_content_margin_start = 2131165404;
        public static int notification_large_icon_height = 2131165405;
        public static int notification_large_icon_width = 2131165406;
        public static int notification_main_column_padding_top = 2131165407;
        public static int notification_media_narrow_margin = 2131165408;
        public static int notification_right_icon_size = 2131165409;
        public static int notification_right_side_padding_top = 2131165410;
        public static int notification_small_icon_background_padding = 2131165411;
        public static int notification_small_icon_size_as_large = 2131165412;
        public static int notification_subtext_size = 2131165413;
        public static int notification_top_pad = 2131165414;
        public static int notification_top_pad_large_text = 2131165415;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131232762;
        public static int notification_bg = 2131232763;
        public static int notification_bg_low = 2131232764;
        public static int notification_bg_low_normal = 2131232765;
        public static int notification_bg_low_pressed = 2131232766;
        public static int notification_bg_normal = 2131232767;
        public static int notification_bg_normal_pressed = 2131232768;
        public static int notification_icon_background = 2131232769;
        public static int notification_template_icon_bg = 2131232770;
        public static int notification_template_icon_low_bg = 2131232771;
        public static int notification_tile_bg = 2131232772;
        public static int notify_panel_notification_icon_bg = 2131232773;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361839;
        public static int action_divider = 2131361841;
        public static int action_image = 2131361842;
        public static int action_text = 2131361848;
        public static int actions = 2131361849;
        public static int async = 2131361866;
        public static int blocking = 2131361874;
        public static int chronometer = 2131361905;
        public static int forever = 2131361990;
        public static int icon = 2131361999;
        public static int icon_group = 2131362001;
        public static int info = 2131362021;
        public static int italic = 2131362031;
        public static int line1 = 2131362051;
        public static int line3 = 2131362052;
        public static int normal = 2131362087;
        public static int notification_background = 2131362088;
        public static int notification_main_column = 2131362089;
        public static int notification_main_column_container = 2131362090;
        public static int right_icon = 2131362159;
        public static int right_side = 2131362160;
        public static int tag_transition_group = 2131362235;
        public static int tag_unhandled_key_event_manager = 2131362236;
        public static int tag_unhandled_key_listeners = 2131362237;
        public static int text = 2131362238;
        public static int text2 = 2131362239;
        public static int time = 2131362248;
        public static int title = 2131362251;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427343;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558479;
        public static int notification_action_tombstone = 2131558480;
        public static int notification_template_custom_big = 2131558487;
        public static int notification_template_icon_group = 2131558488;
        public static int notification_template_part_chronometer = 2131558492;
        public static int notification_template_part_time = 2131558493;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131827414;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131886405;
        public static int TextAppearance_Compat_Notification_Info = 2131886406;
        public static int TextAppearance_Compat_Notification_Line2 = 2131886408;
        public static int TextAppearance_Compat_Notification_Time = 2131886411;
        public static int TextAppearance_Compat_Notification_Title = 2131886413;
        public static int Widget_Compat_NotificationActionContainer = 2131886580;
        public static int Widget_Compat_NotificationActionText = 2131886581;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 2;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int[] ColorStateListItem = {16843173, 16843551, 2130968619};
        public static int[] FontFamily = {2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968824, 2130968832, 2130968833, 2130968834, 2130969173};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }

    private R() {
    }
}
