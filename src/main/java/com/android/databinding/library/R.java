package com.android.databinding.library;

public final class R {
   private R() {}

   public static final class attr {
      public static final int font = 2130968899;
      public static final int fontProviderAuthority = 2130968901;
      public static final int fontProviderCerts = 2130968902;
      public static final int fontProviderFetchStrategy = 2130968903;
      public static final int fontProviderFetchTimeout = 2130968904;
      public static final int fontProviderPackage = 2130968905;
      public static final int fontProviderQuery = 2130968906;
      public static final int fontStyle = 2130968907;
      public static final int fontWeight = 2130968909;

      private attr() {}
   }
   public static final class bool {
      public static final int abc_action_bar_embed_tabs = 2131034112;

      private bool() {}
   }
   public static final class color {
      public static final int notification_action_color_filter = 2131100046;
      public static final int notification_icon_bg_color = 2131100047;
      public static final int ripple_material_light = 2131100218;
      public static final int secondary_text_default_material_light = 2131100297;

      private color() {}
   }
   public static final class dimen {
      public static final int compat_button_inset_horizontal_material = 2131165291;
      public static final int compat_button_inset_vertical_material = 2131165292;
      public static final int compat_button_padding_horizontal_material = 2131165293;
      public static final int compat_button_padding_vertical_material = 2131165294;
      public static final int compat_control_corner_material = 2131165295;
      public static final int notification_action_icon_size = 2131165495;
      public static final int notification_action_text_size = 2131165496;
      public static final int notification_big_circle_margin = 2131165497;
      public static final int notification_content_margin_start = 2131165498;
      public static final int notification_large_icon_height = 2131165499;
      public static final int notification_large_icon_width = 2131165500;
      public static final int notification_main_column_padding_top = 2131165501;
      public static final int notification_media_narrow_margin = 2131165502;
      public static final int notification_right_icon_size = 2131165503;
      public static final int notification_right_side_padding_top = 2131165504;
      public static final int notification_small_icon_background_padding = 2131165505;
      public static final int notification_small_icon_size_as_large = 2131165506;
      public static final int notification_subtext_size = 2131165507;
      public static final int notification_top_pad = 2131165508;
      public static final int notification_top_pad_large_text = 2131165509;

      private dimen() {}
   }
   public static final class drawable {
      public static final int notification_action_background = 2131231265;
      public static final int notification_bg = 2131231266;
      public static final int notification_bg_low = 2131231267;
      public static final int notification_bg_low_normal = 2131231268;
      public static final int notification_bg_low_pressed = 2131231269;
      public static final int notification_bg_normal = 2131231270;
      public static final int notification_bg_normal_pressed = 2131231271;
      public static final int notification_icon_background = 2131231272;
      public static final int notification_template_icon_bg = 2131231273;
      public static final int notification_template_icon_low_bg = 2131231274;
      public static final int notification_tile_bg = 2131231275;
      public static final int notify_panel_notification_icon_bg = 2131231276;

      private drawable() {}
   }
   public static final class integer {
      public static final int status_bar_notification_info_maxnum = 2131361807;

      private integer() {}
   }
   public static final class layout {
      public static final int notification_action = 2131493360;
      public static final int notification_action_tombstone = 2131493361;
      public static final int notification_template_custom_big = 2131493368;
      public static final int notification_template_icon_group = 2131493369;
      public static final int notification_template_part_chronometer = 2131493373;
      public static final int notification_template_part_time = 2131493374;

      private layout() {}
   }
   public static final class string {
      public static final int status_bar_notification_info_overflow = 2131756536;

      private string() {}
   }
   public static final class style {
      public static final int TextAppearance_Compat_Notification = 2131820890;
      public static final int TextAppearance_Compat_Notification_Info = 2131820891;
      public static final int TextAppearance_Compat_Notification_Line2 = 2131820893;
      public static final int TextAppearance_Compat_Notification_Time = 2131820896;
      public static final int TextAppearance_Compat_Notification_Title = 2131820898;
      public static final int Widget_Compat_NotificationActionContainer = 2131821082;
      public static final int Widget_Compat_NotificationActionText = 2131821083;

      private style() {}
   }
   public static final class styleable {
      public static final int[] FontFamily = { 2130968901,2130968902,2130968903,2130968904,2130968905,2130968906 };
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 1;
      public static final int FontFamily_fontProviderFetchStrategy = 2;
      public static final int FontFamily_fontProviderFetchTimeout = 3;
      public static final int FontFamily_fontProviderPackage = 4;
      public static final int FontFamily_fontProviderQuery = 5;
      public static final int[] FontFamilyFont = { 16844082,16844083,16844095,16844143,16844144,2130968899,2130968907,2130968908,2130968909,2130969279 };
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

      private styleable() {}
   }
   public static final class id {
      public static final int action_container = 2131296295;
      public static final int action_divider = 2131296297;
      public static final int action_image = 2131296298;
      public static final int action_text = 2131296305;
      public static final int actions = 2131296306;
      public static final int async = 2131296323;
      public static final int blocking = 2131296342;
      public static final int chronometer = 2131296476;
      public static final int dataBinding = 2131296550;
      public static final int forever = 2131296750;
      public static final int icon = 2131296781;
      public static final int icon_group = 2131296782;
      public static final int info = 2131296806;
      public static final int italic = 2131296814;
      public static final int line1 = 2131296941;
      public static final int line3 = 2131296943;
      public static final int normal = 2131297185;
      public static final int notification_background = 2131297186;
      public static final int notification_main_column = 2131297187;
      public static final int notification_main_column_container = 2131297188;
      public static final int right_icon = 2131297283;
      public static final int right_side = 2131297284;
      public static final int text = 2131297608;
      public static final int text2 = 2131297610;
      public static final int time = 2131297627;
      public static final int title = 2131297628;

      private id() {}
   }
}
