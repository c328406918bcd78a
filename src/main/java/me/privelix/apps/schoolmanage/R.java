package me.privelix.apps.schoolmanage;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int background_light = 2131034143;

    public static int black = 2131034146;

    public static int border_light = 2131034147;

    public static int error_red = 2131034175;

    public static int flagged_red = 2131034176;

    public static int ic_launcher_background = 2131034181;

    public static int offline_gray = 2131034196;

    public static int on_background_light = 2131034197;

    public static int on_surface_light = 2131034198;

    public static int pending_orange = 2131034199;

    public static int primary_navy = 2131034204;

    public static int purple_200 = 2131034209;

    public static int purple_500 = 2131034210;

    public static int purple_700 = 2131034211;

    public static int secondary_blue = 2131034214;

    public static int success_green = 2131034219;

    public static int surface_light = 2131034220;

    public static int teal_200 = 2131034227;

    public static int teal_700 = 2131034228;

    public static int verified_green = 2131034233;

    public static int white = 2131034234;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_default_avatar = 2131165301;

    public static int ic_launcher_background = 2131165302;

    public static int ic_launcher_foreground = 2131165303;

    public static int logo = 2131165305;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131492864;

    public static int ic_launcher_foreground = 2131492865;

    public static int ic_launcher_round = 2131492866;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131558430;
  }

  public static final class style {
    private style() {}

    public static int Theme_SchoolManager = 2131624213;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131755008;

    public static int data_extraction_rules = 2131755009;
  }
}
