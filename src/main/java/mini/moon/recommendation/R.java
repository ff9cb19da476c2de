package mini.moon.recommendation;

public final class R {
  private R() {}

  public static final class color {
    public static final int color_back_ground = 0x7f060079;

    public static final int color_text_common = 0x7f06007a;

    public static final int color_text_content = 0x7f06007b;

    public static final int green_400 = 0x7f0600d9;

    public static final int grey_100 = 0x7f0600da;

    public static final int grey_400 = 0x7f0600dd;

    public static final int primary = 0x7f060327;

    public static final int white = 0x7f060389;
  }

  public static final class dimen {
    public static final int btn_download_size = 0x7f07032d;

    public static final int icon_height_16 = 0x7f07042b;

    public static final int image_avatar_size = 0x7f070434;

    public static final int image_corner_radius = 0x7f070435;

    public static final int layout_corner_radius = 0x7f070439;

    public static final int layout_recommendation_app_width = 0x7f07043a;

    public static final int layout_video_review_height = 0x7f07043b;

    public static final int margin_1 = 0x7f0704d8;

    public static final int margin_12 = 0x7f0704d9;

    public static final int margin_16 = 0x7f0704da;

    public static final int margin_2 = 0x7f0704db;

    public static final int margin_3 = 0x7f0704dd;

    public static final int margin_6 = 0x7f0704de;

    public static final int margin_8 = 0x7f0704df;

    public static final int margin_normal = 0x7f0704e0;

    public static final int text_size_12 = 0x7f070680;

    public static final int text_size_14 = 0x7f070681;

    public static final int text_size_16 = 0x7f070682;

    public static final int text_view_height_16 = 0x7f070683;

    public static final int text_view_height_24 = 0x7f070684;
  }

  public static final class drawable {
    public static final int bg_ad_choice_a = 0x7f0800ff;

    public static final int bg_white_corner = 0x7f080122;

    public static final int ic_arrow_square_down = 0x7f080248;

    public static final int ic_button_download = 0x7f08024c;

    public static final int ic_common_arrow_down_white_16dp = 0x7f080250;

    public static final int ic_common_close_black_24dp = 0x7f080251;

    public static final int ic_common_download_blue_24dp = 0x7f080252;

    public static final int ic_common_star_filled_24dp = 0x7f080254;

    public static final int ic_error_image = 0x7f08025b;

    public static final int ic_star = 0x7f0802ac;

    public static final int margin_inset_16dp = 0x7f0802c7;
  }

  public static final class font {
    public static final int poppins_medium = 0x7f09000c;

    public static final int poppins_regular = 0x7f09000d;
  }

  public static final class ViewIds {
    public static final int buttonDownload = 0x7f0a0104;

    public static final int cardCover = 0x7f0a010e;

    public static final int cb_show_again = 0x7f0a0111;

    public static final int clContent = 0x7f0a0124;

    public static final int emptyStateView = 0x7f0a019c;

    public static final int imageAvatar = 0x7f0a024b;

    public static final int imageCover = 0x7f0a024c;

    public static final int imageDownload = 0x7f0a024d;

    public static final int imageView3 = 0x7f0a0250;

    public static final int imageView4 = 0x7f0a0251;

    public static final int ivClose = 0x7f0a02d7;

    public static final int recycleViewRecommendedApp = 0x7f0a0475;

    public static final int rlDownload = 0x7f0a048a;

    public static final int textAdBadge = 0x7f0a0507;

    public static final int textAppTitle = 0x7f0a0509;

    public static final int textDescription = 0x7f0a050d;

    public static final int textMoreApp = 0x7f0a050f;

    public static final int textRate = 0x7f0a0510;

    public static final int textSize = 0x7f0a0511;

    public static final int tvAd = 0x7f0a0542;

    public static final int viewMoreApp = 0x7f0a057d;
  }

  public static final class layout {
    public static final int bottom_sheet_recomendation = 0x7f0d00c1;

    public static final int dialog_recomendation = 0x7f0d00ef;

    public static final int fragment_recommendation_app = 0x7f0d0102;

    public static final int fragment_recommendation_list = 0x7f0d0103;

    public static final int item_recommended_app = 0x7f0d0113;

    public static final int item_recommended_app_vertical = 0x7f0d0114;
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;
  }

  public static final class string {
    public static final int action_download = 0x7f12001e;

    public static final int common_install = 0x7f120103;

    public static final int dont_show_app_again = 0x7f12016e;

    public static final int error_message = 0x7f120185;

    public static final int title_more_app = 0x7f1202e9;
  }

  public static final class style {
    public static final int ShapeAppearanceOverlay_App_CornerPercent20 = 0x7f1301c4;
  }
}
