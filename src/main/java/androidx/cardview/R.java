package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 2130903171;

    public static final int cardCornerRadius = 2130903172;

    public static final int cardElevation = 2130903173;

    public static final int cardMaxElevation = 2130903175;

    public static final int cardPreventCornerOverlap = 2130903176;

    public static final int cardUseCompatPadding = 2130903177;

    public static final int cardViewStyle = 2130903178;

    public static final int contentPadding = 2130903313;

    public static final int contentPaddingBottom = 2130903314;

    public static final int contentPaddingLeft = 2130903316;

    public static final int contentPaddingRight = 2130903317;

    public static final int contentPaddingTop = 2130903319;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 2131034155;

    public static final int cardview_light_background = 2131034156;

    public static final int cardview_shadow_end_color = 2131034157;

    public static final int cardview_shadow_start_color = 2131034158;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131099731;

    public static final int cardview_default_elevation = 2131099732;

    public static final int cardview_default_radius = 2131099733;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 2131820557;

    public static final int CardView = 2131820813;

    public static final int CardView_Dark = 2131820814;

    public static final int CardView_Light = 2131820815;

    private style() {}
  }

  public static final class styleable {
    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    /**
     * Attributes that can be used with a CardView.
     * <p>These include the following.</p>
     * <ul>
     * <li>{@link #CardView_android_minWidth android:minWidth}</li>
     * <li>{@link #CardView_android_minHeight android:minHeight}</li>
     * <li>{@link #CardView_cardBackgroundColor cardBackgroundColor}</li>
     * <li>{@link #CardView_cardCornerRadius cardCornerRadius}</li>
     * <li>{@link #CardView_cardElevation cardElevation}</li>
     * <li>{@link #CardView_cardMaxElevation cardMaxElevation}</li>
     * <li>{@link #CardView_cardPreventCornerOverlap cardPreventCornerOverlap}</li>
     * <li>{@link #CardView_cardUseCompatPadding cardUseCompatPadding}</li>
     * <li>{@link #CardView_contentPadding contentPadding}</li>
     * <li>{@link #CardView_contentPaddingBottom contentPaddingBottom}</li>
     * <li>{@link #CardView_contentPaddingLeft contentPaddingLeft}</li>
     * <li>{@link #CardView_contentPaddingRight contentPaddingRight}</li>
     * <li>{@link #CardView_contentPaddingTop contentPaddingTop}</li>
     * </ul>
     */
    public static final int[] CardView = {
      0x0101013f, 0x01010140, 0x7f030083, 0x7f030084, 0x7f030085,
      0x7f030087, 0x7f030088, 0x7f030089, 0x7f030111, 0x7f030112,
      0x7f030114, 0x7f030115, 0x7f030117
    };

    private styleable() {}
  }
}
