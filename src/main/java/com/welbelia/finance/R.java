package com.welbelia.finance;

public final class R {

  private R() {}

  public static final class color {
    private color() {}

    public static int iconBackground = 0x7f06006e;
    public static int colorPrimary = 0x7f060032;
    public static int notification_icon_color = 0x7f0603aa;
    public static int splashscreen_background = 0x7f0603b9;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 0x7f0800ad;
    public static int assets_icon = 0x7f080077;
    public static int rn_edit_text_material = 0x7f080107;
    public static int splashscreen_logo = 0x7f080108;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f12001d;
    public static int expo_splash_screen_resize_mode = 0x7f120074;
    public static int react_native_dev_server_ip = 0x7f1200ff;
  }

  public static final class style {
    private style() {}

    public static int Theme_App_SplashScreen = 0x7f130261;
    public static int AppTheme = 0x7f13000d;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;
    public static int ic_launcher_foreground = 0x7f0f0001;
    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class raw {
    private raw() {}

    public static int __node_modules_expogooglefonts_vazirmatn_100thin_vazirmatn_100thin = 0x7f110000;
    public static int __node_modules_expogooglefonts_vazirmatn_200extralight_vazirmatn_200extralight = 0x7f110001;
    public static int __node_modules_expogooglefonts_vazirmatn_300light_vazirmatn_300light = 0x7f110002;
    public static int __node_modules_expogooglefonts_vazirmatn_400regular_vazirmatn_400regular = 0x7f110003;
    public static int __node_modules_expogooglefonts_vazirmatn_500medium_vazirmatn_500medium = 0x7f110004;
    public static int __node_modules_expogooglefonts_vazirmatn_600semibold_vazirmatn_600semibold = 0x7f110005;
    public static int __node_modules_expogooglefonts_vazirmatn_700bold_vazirmatn_700bold = 0x7f110006;
    public static int __node_modules_expogooglefonts_vazirmatn_800extrabold_vazirmatn_800extrabold = 0x7f110007;
    public static int __node_modules_expogooglefonts_vazirmatn_900black_vazirmatn_900black = 0x7f110008;
    public static int keep = 0x7f11000a;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0b0047;
  }
}
