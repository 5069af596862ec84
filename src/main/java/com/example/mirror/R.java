package com.example.mirror;

public final class R {
  private R() {}

  public static final class color {
    public static final int bgMain = 2131034145;

    public static final int black = 2131034146;

    public static final int colorGray = 2131034160;

    public static final int colorShadowBeginning = 2131034161;

    public static final int colorShadowEnd = 2131034162;

    public static final int mirror_stable_app_launcher_background = 2131034633;

    public static final int purple_200 = 2131034695;

    public static final int purple_500 = 2131034696;

    public static final int purple_700 = 2131034697;

    public static final int teal_200 = 2131034711;

    public static final int teal_700 = 2131034712;

    public static final int white = 2131034718;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_filled = 2131165272;

    public static final int bg_gradient = 2131165273;

    public static final int ic_back = 2131165287;

    public static final int ic_bulb = 2131165288;

    public static final int ic_camera = 2131165289;

    public static final int ic_close = 2131165291;

    public static final int ic_delete = 2131165292;

    public static final int ic_drawer = 2131165293;

    public static final int ic_feedback = 2131165294;

    public static final int ic_flash = 2131165295;

    public static final int ic_flip_camera = 2131165296;

    public static final int ic_freeze = 2131165297;

    public static final int ic_image = 2131165298;

    public static final int ic_launcher_background = 2131165300;

    public static final int ic_launcher_foreground = 2131165301;

    public static final int ic_magnifier = 2131165305;

    public static final int ic_placeholder = 2131165310;

    public static final int ic_privacy = 2131165311;

    public static final int ic_share = 2131165312;

    public static final int ic_update = 2131165313;

    private drawable() {}
  }

  public static final class id {
    public static final int captureImage = 2131230822;

    public static final int cardZoom = 2131230823;

    public static final int constraintLayout = 2131230852;

    public static final int feedback = 2131230913;

    public static final int flash = 2131230927;

    public static final int gallery = 2131230934;

    public static final int image = 2131230956;

    public static final int imageView = 2131230957;

    public static final int imageView3 = 2131230958;

    public static final int imgBack = 2131230959;

    public static final int imgBackground = 2131230960;

    public static final int imgDrawer = 2131230961;

    public static final int imgExitMini = 2131230962;

    public static final int imgFileMini = 2131230963;

    public static final int imgHeader = 2131230964;

    public static final int imgSendMini = 2131230965;

    public static final int layout = 2131230980;

    public static final int layoutDelete = 2131230981;

    public static final int layoutDrawer = 2131230982;

    public static final int layoutExit = 2131230983;

    public static final int layoutHeader = 2131230984;

    public static final int layoutMagnifiner = 2131230985;

    public static final int layoutMainIncluded = 2131230986;

    public static final int layoutShare = 2131230987;

    public static final int navigationView = 2131231053;

    public static final int noFiles = 2131231064;

    public static final int privacy = 2131231096;

    public static final int recyclerView = 2131231102;

    public static final int rladd = 2131231108;

    public static final int savedFiles = 2131231113;

    public static final int seekBrightness = 2131231132;

    public static final int seekZoom = 2131231133;

    public static final int share = 2131231137;

    public static final int stopCamera = 2131231172;

    public static final int textDownload = 2131231197;

    public static final int textSetProfile = 2131231199;

    public static final int toggleCamera = 2131231219;

    public static final int toggleFlash = 2131231220;

    public static final int toolBar = 2131231221;

    public static final int update = 2131231237;

    public static final int viewFinder = 2131231240;

    public static final int viewPager2 = 2131231241;

    public static final int viewSep = 2131231242;

    public static final int zoomLevel = 2131231259;

    private id() {}
  }

  public static final class layout {
    public static final int activity_gallery = 2131427356;

    public static final int activity_main = 2131427357;

    public static final int activity_preview = 2131427358;

    public static final int custom_notification = 2131427360;

    public static final int layout_main = 2131427376;

    public static final int list_image = 2131427377;

    public static final int list_image_preview = 2131427378;

    public static final int nav_header = 2131427427;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131558400;

    public static final int ic_launcher_round = 2131558401;

    public static final int ic_magnifier = 2131558402;

    public static final int ic_magnifier_adaptive_back = 2131558403;

    public static final int ic_magnifier_adaptive_fore = 2131558404;

    private mipmap() {}
  }

  public static final class string {
    public static final int FirstRunContent = 2131755008;

    public static final int FirstRunTitle = 2131755009;

    public static final int app_name = 2131755038;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131755047;

    public static final int default_web_client_id = 2131755049;

    public static final int delete = 2131755050;

    public static final int feedback = 2131755055;

    public static final int gallery = 2131755056;

    public static final int gcm_defaultSenderId = 2131755057;

    public static final int google_api_key = 2131755058;

    public static final int google_app_id = 2131755059;

    public static final int google_crash_reporting_api_key = 2131755060;

    public static final int google_storage_bucket = 2131755061;

    public static final int no_file = 2131755137;

    public static final int privacy = 2131755143;

    public static final int privacy_url = 2131755123;

    public static final int project_id = 2131755144;

    public static final int share = 2131755146;

    public static final int str_close = 2131755148;

    public static final int str_open = 2131755149;

    public static final int update = 2131755150;

    private string() {}
  }

  public static final class style {
    public static final int ShapeAppearanceOverlay_Rounded = 2131820915;

    public static final int ShapeAppearanceOverlay_Rounded12 = 2131820916;

    public static final int SliderTheme = 2131820919;

    public static final int Theme_Mirror = 2131821152;

    private style() {}
  }

  public static final class xml {
    public static final int provider_paths = 2131951616;

    private xml() {}
  }
}
