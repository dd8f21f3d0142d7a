package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903261;
        public static final int fontProviderAuthority = 2130903263;
        public static final int fontProviderCerts = 2130903264;
        public static final int fontProviderFetchStrategy = 2130903265;
        public static final int fontProviderFetchTimeout = 2130903266;
        public static final int fontProviderPackage = 2130903267;
        public static final int fontProviderQuery = 2130903268;
        public static final int fontStyle = 2130903269;
        public static final int fontWeight = 2130903271;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034235;
        public static final int notification_icon_bg_color = 2131034236;
        public static final int ripple_material_light = 2131034247;
        public static final int secondary_text_default_material_light = 2131034249;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131100388;
        public static final int compat_button_inset_vertical_material = 2131100389;
        public static final int compat_button_padding_horizontal_material = 2131100390;
        public static final int compat_button_padding_vertical_material = 2131100391;
        public static final int compat_control_corner_material = 2131100392;
        public static final int notification_action_icon_size = 2131100502;
        public static final int notification_action_text_size = 2131100503;
        public static final int notification_big_circle_margin = 2131100504;
        public static final int notification_content_margin_start = 2131100505;
        public static final int notification_large_icon_height = 2131100506;
        public static final int notification_large_icon_width = 2131100507;
        public static final int notification_main_column_padding_top = 2131100508;
        public static final int notification_media_narrow_margin = 2131100509;
        public static final int notification_right_icon_size = 2131100510;
        public static final int notification_right_side_padding_top = 2131100511;
        public static final int notification_small_icon_background_padding = 2131100512;
        public static final int notification_small_icon_size_as_large = 2131100513;
        public static final int notification_subtext_size = 2131100514;
        public static final int notification_top_pad = 2131100515;
        public static final int notification_top_pad_large_text = 2131100516;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165327;
        public static final int notification_bg = 2131165328;
        public static final int notification_bg_low = 2131165329;
        public static final int notification_bg_low_normal = 2131165330;
        public static final int notification_bg_low_pressed = 2131165331;
        public static final int notification_bg_normal = 2131165332;
        public static final int notification_bg_normal_pressed = 2131165333;
        public static final int notification_icon_background = 2131165334;
        public static final int notification_template_icon_bg = 2131165335;
        public static final int notification_template_icon_low_bg = 2131165336;
        public static final int notification_tile_bg = 2131165337;
        public static final int notify_panel_notification_icon_bg = 2131165338;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_text = 2131230743;
        public static final int actions = 2131230744;
        public static final int async = 2131230755;
        public static final int blocking = 2131230760;
        public static final int chronometer = 2131230774;
        public static final int dataBinding = 2131230786;
        public static final int forever = 2131230815;
        public static final int icon = 2131230828;
        public static final int icon_group = 2131230829;
        public static final int info = 2131230833;
        public static final int italic = 2131230835;
        public static final int line1 = 2131230845;
        public static final int line3 = 2131230846;
        public static final int normal = 2131230865;
        public static final int notification_background = 2131230866;
        public static final int notification_main_column = 2131230867;
        public static final int notification_main_column_container = 2131230868;
        public static final int right_icon = 2131230891;
        public static final int right_side = 2131230892;
        public static final int text = 2131230944;
        public static final int text2 = 2131230945;
        public static final int time = 2131230954;
        public static final int title = 2131230956;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296271;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427387;
        public static final int notification_action_tombstone = 2131427388;
        public static final int notification_template_custom_big = 2131427395;
        public static final int notification_template_icon_group = 2131427396;
        public static final int notification_template_part_chronometer = 2131427400;
        public static final int notification_template_part_time = 2131427401;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624014;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689749;
        public static final int TextAppearance_Compat_Notification_Info = 2131689750;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689752;
        public static final int TextAppearance_Compat_Notification_Time = 2131689755;
        public static final int TextAppearance_Compat_Notification_Title = 2131689757;
        public static final int Widget_Compat_NotificationActionContainer = 2131689925;
        public static final int Widget_Compat_NotificationActionText = 2131689926;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903261, 2130903269, 2130903270, 2130903271, 2130903569};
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
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }

}
