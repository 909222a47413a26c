package expo.modules.dastyarwidgets;

public final class R {

  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int widget_background = 0x7f08010c;
    public static int widget_preview_agenda = 0x7f08010d;
    public static int widget_preview_agenda_tall = 0x7f08010e;
    public static int widget_preview_agenda_wide = 0x7f08010f;
    public static int widget_preview_balance_wide = 0x7f080110;
    public static int widget_preview_cashflow = 0x7f080111;
    public static int widget_preview_quick_add = 0x7f080112;
    public static int widget_preview_summary = 0x7f080113;
    public static int widget_preview_summary_square = 0x7f080114;
  }

  public static final class font {
    private font() {}

    public static int vazirmatn = 0x7f090000;
  }

  public static final class string {
    private string() {}

    public static int welbelia_summary_description = 0x7f12006e;
    public static int welbelia_quick_add_description = 0x7f12006d;
    public static int welbelia_agenda_description = 0x7f120068;
    public static int welbelia_cashflow_description = 0x7f12006c;
    public static int welbelia_agenda_wide_description = 0x7f12006a;
    public static int welbelia_balance_wide_description = 0x7f12006b;
    public static int welbelia_summary_square_description = 0x7f12006f;
    public static int welbelia_agenda_tall_description = 0x7f120069;
  }

  public static final class id {
    private id() {}

    public static int widget_root = 0x7f0a0243;
    public static int widget_image = 0x7f0a0242;
  }

  public static final class layout {
    private layout() {}

    public static int welbelia_widget = 0x7f0d0024;
    public static int agenda_widget_preview = 0x7f0d001e;
    public static int agenda_wide_widget_preview = 0x7f0d001d;
    public static int balance_wide_widget_preview = 0x7f0d0021;
    public static int cashflow_widget_preview = 0x7f0d0022;
    public static int quick_add_widget_preview = 0x7f0d0075;
    public static int agenda_tall_widget_preview = 0x7f0d001c;
    public static int summary_widget_preview = 0x7f0d007e;
    public static int summary_square_widget_preview = 0x7f0d007d;
  }

  public static final class xml {
    private xml() {}

    public static int summary_widget = 0x7f150010;
    public static int agenda_widget = 0x7f150002;
    public static int quick_add_widget = 0x7f15000a;
    public static int cashflow_widget = 0x7f150004;
    public static int agenda_wide_widget = 0x7f150001;
    public static int balance_wide_widget = 0x7f150003;
    public static int summary_square_widget = 0x7f15000f;
    public static int agenda_tall_widget = 0x7f150000;
  }
}
