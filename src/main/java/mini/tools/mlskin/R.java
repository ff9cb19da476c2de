package mini.tools.mlskin;

public final class R {
  private R() {}

  public static final class color {
    public static final int base_utility_item_tint = 0x7f060047;

    public static final int bg_coin_checkout_activity = 0x7f060048;

    public static final int bg_coin_daily_reward = 0x7f060049;

    public static final int bg_coin_main_activity = 0x7f06004a;

    public static final int bg_introduction_fragment = 0x7f06004d;

    public static final int bg_language_fragment = 0x7f06004e;

    public static final int bg_language_item_solid = 0x7f06004f;

    public static final int bg_language_item_stroke = 0x7f060050;

    public static final int bg_native_ad_confirm_exit = 0x7f060051;

    public static final int bg_reward_ads_error_activity = 0x7f060055;

    public static final int bg_reward_ads_main_activity = 0x7f060056;

    public static final int bg_reward_ads_success_activity = 0x7f060057;

    public static final int bg_reward_ads_suggestion_dialog = 0x7f060058;

    public static final int black = 0x7f06005a;

    public static final int button_open_ml = 0x7f06006d;

    public static final int coin_item = 0x7f060078;

    public static final int grey_100 = 0x7f0600da;

    public static final int grey_200 = 0x7f0600db;

    public static final int grey_300 = 0x7f0600dc;

    public static final int grey_400 = 0x7f0600dd;

    public static final int grey_50 = 0x7f0600de;

    public static final int grey_500 = 0x7f0600df;

    public static final int grey_600 = 0x7f0600e0;

    public static final int grey_700 = 0x7f0600e1;

    public static final int grey_800 = 0x7f0600e2;

    public static final int grey_900 = 0x7f0600e3;

    public static final int ic_launcher_background = 0x7f0600f6;

    public static final int primary = 0x7f060327;

    public static final int primary_500 = 0x7f060328;

    public static final int primary_background = 0x7f060329;

    public static final int primary_button = 0x7f06032a;

    public static final int primary_text = 0x7f06032f;

    public static final int purple_200 = 0x7f060334;

    public static final int purple_500 = 0x7f060335;

    public static final int purple_700 = 0x7f060336;

    public static final int red_500 = 0x7f060338;

    public static final int splash_background = 0x7f06033f;

    public static final int teal_200 = 0x7f060349;

    public static final int teal_700 = 0x7f06034a;

    public static final int white = 0x7f060389;
  }

  public static final class dimen {
    public static final int divider_height = 0x7f0703c7;

    public static final int dp_1 = 0x7f0703c8;

    public static final int dp_10 = 0x7f0703c9;

    public static final int dp_12 = 0x7f0703ca;

    public static final int dp_16 = 0x7f0703cb;

    public static final int dp_2 = 0x7f0703cc;

    public static final int dp_20 = 0x7f0703cd;

    public static final int dp_24 = 0x7f0703ce;

    public static final int dp_28 = 0x7f0703cf;

    public static final int dp_32 = 0x7f0703d0;

    public static final int dp_36 = 0x7f0703d1;

    public static final int dp_4 = 0x7f0703d2;

    public static final int dp_40 = 0x7f0703d3;

    public static final int dp_48 = 0x7f0703d4;

    public static final int dp_50 = 0x7f0703d5;

    public static final int dp_56 = 0x7f0703d6;

    public static final int dp_6 = 0x7f0703d7;

    public static final int dp_64 = 0x7f0703d8;

    public static final int dp_72 = 0x7f0703d9;

    public static final int dp_8 = 0x7f0703da;

    public static final int dp_80 = 0x7f0703db;

    public static final int skin_item_width = 0x7f070667;

    public static final int sp_10 = 0x7f070668;

    public static final int sp_12 = 0x7f070669;

    public static final int sp_14 = 0x7f07066a;

    public static final int sp_16 = 0x7f07066b;

    public static final int sp_18 = 0x7f07066c;

    public static final int sp_20 = 0x7f07066d;

    public static final int sp_24 = 0x7f07066e;

    public static final int thumbnail_alpha = 0x7f070685;
  }

  public static final class drawable {
    public static final int baseline_card_giftcard_24 = 0x7f0800f5;

    public static final int baseline_delete_24 = 0x7f0800f6;

    public static final int baseline_download_done_24 = 0x7f0800f7;

    public static final int baseline_favorite_24 = 0x7f0800f8;

    public static final int baseline_home_24 = 0x7f0800f9;

    public static final int baseline_lock_24 = 0x7f0800fa;

    public static final int baseline_new_releases_24 = 0x7f0800fb;

    public static final int baseline_remove_moderator_24 = 0x7f0800fc;

    public static final int baseline_search_24 = 0x7f0800fd;

    public static final int bg_ad = 0x7f0800fe;

    public static final int bg_button_downloading = 0x7f080102;

    public static final int bg_button_play = 0x7f080104;

    public static final int bg_input_search_skins = 0x7f080111;

    public static final int bg_lock = 0x7f080113;

    public static final int bg_premium = 0x7f080116;

    public static final int bg_primary_button = 0x7f080117;

    public static final int bg_remove_ads = 0x7f08011b;

    public static final int bg_rounded = 0x7f08011d;

    public static final int bg_thumbnail_detail = 0x7f080120;

    public static final int bg_uninstall = 0x7f080121;

    public static final int bg_white_corner_12 = 0x7f080123;

    public static final int fg_ripple = 0x7f08022a;

    public static final int ic_heart = 0x7f08028b;

    public static final int ic_heart_selected = 0x7f08028c;

    public static final int ic_menu = 0x7f08029a;

    public static final int ic_premium = 0x7f0802a3;
  }

  public static final class id {
    public static final int actionFavorites = 0x7f0a0033;

    public static final int actionHome = 0x7f0a0034;

    public static final int actionInstalled = 0x7f0a0035;

    public static final int actionNew = 0x7f0a0036;

    public static final int actionPremium = 0x7f0a0037;

    public static final int ad_container = 0x7f0a004d;

    public static final int btnInstall = 0x7f0a00e8;

    public static final int btnOpenMl = 0x7f0a00eb;

    public static final int cardView = 0x7f0a010f;

    public static final int clInfo = 0x7f0a0125;

    public static final int clSearchInput = 0x7f0a0127;

    public static final int coinBalanceView = 0x7f0a013c;

    public static final int cvNativeAd = 0x7f0a0156;

    public static final int downloadView = 0x7f0a0181;

    public static final int edtSearchInput = 0x7f0a0199;

    public static final int emptyStateView = 0x7f0a019c;

    public static final int groupDownloadInfo = 0x7f0a0209;

    public static final int groupTrending = 0x7f0a020a;

    public static final int ivAd = 0x7f0a02d3;

    public static final int ivFavorite = 0x7f0a02d9;

    public static final int ivLock = 0x7f0a02dc;

    public static final int ivPremium = 0x7f0a02dd;

    public static final int ivSearch = 0x7f0a02df;

    public static final int ivStatus = 0x7f0a02e3;

    public static final int ivThumbnail = 0x7f0a02e4;

    public static final int ivUninstall = 0x7f0a02e5;

    public static final int llActions = 0x7f0a0308;

    public static final int nativeAdView = 0x7f0a0416;

    public static final int navigationView = 0x7f0a042a;

    public static final int progressBar = 0x7f0a0464;

    public static final int rcvItems = 0x7f0a0471;

    public static final int rcvRecommendedSkins = 0x7f0a0473;

    public static final int rlContainer = 0x7f0a0489;

    public static final int scrollView = 0x7f0a0498;

    public static final int shimmerFrameLayout = 0x7f0a04aa;

    public static final int toolbar = 0x7f0a052e;

    public static final int tvAd = 0x7f0a0542;

    public static final int tvCancel = 0x7f0a0544;

    public static final int tvCenter = 0x7f0a0546;

    public static final int tvDescription = 0x7f0a0548;

    public static final int tvDownloadInfo = 0x7f0a0549;

    public static final int tvInstallDescription = 0x7f0a054a;

    public static final int tvMenu = 0x7f0a054b;

    public static final int tvName = 0x7f0a054d;

    public static final int tvRecommended = 0x7f0a054f;

    public static final int tvRemainAmount = 0x7f0a0550;

    public static final int tvRemoveAds = 0x7f0a0551;

    public static final int tvSeeAllRecommendedSkins = 0x7f0a0552;

    public static final int tvSize = 0x7f0a0554;

    public static final int tvTitle = 0x7f0a0556;

    public static final int tvUpdatedAt = 0x7f0a0557;

    public static final int viewBackground = 0x7f0a057c;
  }

  public static final class layout {
    public static final int category_item = 0x7f0d00c4;

    public static final int download_view = 0x7f0d00f0;

    public static final int guide_ad_item = 0x7f0d0107;

    public static final int home_fragment = 0x7f0d0108;

    public static final int home_item = 0x7f0d0109;

    public static final int ml_launcher_fragment = 0x7f0d0180;

    public static final int pack_header_item = 0x7f0d01c2;

    public static final int packs_fragment = 0x7f0d01c3;

    public static final int skin_detail_fragment = 0x7f0d01c9;

    public static final int skin_item = 0x7f0d01ca;

    public static final int skins_fragment = 0x7f0d01cb;
  }

  public static final class menu {
    public static final int home_bottom_navigation_menu = 0x7f0e0001;

    public static final int menu_home = 0x7f0e0003;
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_foreground = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;
  }

  public static final class string {
    public static final int admob_app_id = 0x7f120022;

    public static final int app_name = 0x7f120066;

    public static final int bottom_navigation_favorites = 0x7f120097;

    public static final int bottom_navigation_home = 0x7f120098;

    public static final int bottom_navigation_installed = 0x7f120099;

    public static final int bottom_navigation_new = 0x7f12009a;

    public static final int buy_content_error_message = 0x7f12009d;

    public static final int category_analog_pack = 0x7f1200a2;

    public static final int category_backsound_pack = 0x7f1200a3;

    public static final int category_border_pack = 0x7f1200a4;

    public static final int category_custom_ui = 0x7f1200a5;

    public static final int category_elimination_pack = 0x7f1200a6;

    public static final int category_emote_pack = 0x7f1200a7;

    public static final int category_kill_text_pack = 0x7f1200a8;

    public static final int category_loading_intro = 0x7f1200a9;

    public static final int category_magic_chess_pack = 0x7f1200aa;

    public static final int category_map_pack = 0x7f1200ab;

    public static final int category_notification_pack = 0x7f1200ac;

    public static final int category_recall_pack = 0x7f1200ad;

    public static final int category_respawn_pack = 0x7f1200ae;

    public static final int category_skin_515_m_world = 0x7f1200af;

    public static final int category_skin_abyss = 0x7f1200b0;

    public static final int category_skin_anime = 0x7f1200b1;

    public static final int category_skin_aspirant = 0x7f1200b2;

    public static final int category_skin_blazing_west = 0x7f1200b3;

    public static final int category_skin_collector = 0x7f1200b4;

    public static final int category_skin_custom = 0x7f1200b5;

    public static final int category_skin_dragon_tamer = 0x7f1200b6;

    public static final int category_skin_exorcist = 0x7f1200b7;

    public static final int category_skin_hero = 0x7f1200b8;

    public static final int category_skin_kof = 0x7f1200b9;

    public static final int category_skin_kungfu = 0x7f1200ba;

    public static final int category_skin_legend = 0x7f1200bb;

    public static final int category_skin_lightborn = 0x7f1200bc;

    public static final int category_skin_lunar_fest = 0x7f1200bd;

    public static final int category_skin_mpl = 0x7f1200be;

    public static final int category_skin_other = 0x7f1200bf;

    public static final int category_skin_saber = 0x7f1200c0;

    public static final int category_skin_sanrio = 0x7f1200c1;

    public static final int category_skin_starlight = 0x7f1200c2;

    public static final int category_skin_starwar = 0x7f1200c3;

    public static final int category_skin_stun = 0x7f1200c4;

    public static final int category_skin_transformer = 0x7f1200c5;

    public static final int category_skin_venom = 0x7f1200c6;

    public static final int category_skin_zodiac = 0x7f1200c7;

    public static final int category_sound_meme = 0x7f1200c8;

    public static final int category_upgrade_skin_to_skin = 0x7f1200c9;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1200cf;

    public static final int common_categories = 0x7f1200d9;

    public static final int common_download = 0x7f1200e7;

    public static final int common_download_successful = 0x7f1200e8;

    public static final int common_install_successful = 0x7f120104;

    public static final int common_play = 0x7f12013d;

    public static final int common_uninstall = 0x7f120152;

    public static final int common_uninstall_successful = 0x7f120153;

    public static final int default_web_client_id = 0x7f120169;

    public static final int developer_id = 0x7f12016b;

    public static final int download_error_title = 0x7f12016f;

    public static final int download_info = 0x7f120170;

    public static final int gcm_defaultSenderId = 0x7f1201cf;

    public static final int google_api_key = 0x7f1201d1;

    public static final int google_app_id = 0x7f1201d2;

    public static final int google_crash_reporting_api_key = 0x7f1201d3;

    public static final int google_storage_bucket = 0x7f1201d4;

    public static final int home_fix_bug = 0x7f1201d8;

    public static final int home_latest_skins = 0x7f1201d9;

    public static final int home_menu = 0x7f1201da;

    public static final int home_original_skins = 0x7f1201db;

    public static final int home_premium_skins = 0x7f1201dc;

    public static final int home_recommend = 0x7f1201de;

    public static final int home_see_all = 0x7f1201df;

    public static final int home_skin_pack = 0x7f1201e1;

    public static final int ml_install_description = 0x7f120249;

    public static final int ml_launcher_description = 0x7f12024a;

    public static final int ml_not_installed = 0x7f12024b;

    public static final int network_error_title = 0x7f120290;

    public static final int open_ml = 0x7f1202a1;

    public static final int pack_others_list = 0x7f1202a2;

    public static final int pack_preparation_list = 0x7f1202a3;

    public static final int pack_skin_list = 0x7f1202a4;

    public static final int premium_pack_message = 0x7f1202ab;

    public static final int premium_pack_title = 0x7f1202ac;

    public static final int premium_skin_message = 0x7f1202ad;

    public static final int premium_skin_title = 0x7f1202ae;

    public static final int project_id = 0x7f1202b0;

    public static final int remain_amount_plural = 0x7f1202c1;

    public static final int remain_amount_singular = 0x7f1202c2;

    public static final int reward_amount_message_plural = 0x7f1202c5;

    public static final int reward_amount_message_singular = 0x7f1202c6;

    public static final int reward_amount_received_message_plural = 0x7f1202c7;

    public static final int reward_amount_received_message_singular = 0x7f1202c8;

    public static final int reward_amount_title = 0x7f1202c9;

    public static final int save_to_ml = 0x7f1202d1;

    public static final int skin_last_updated = 0x7f1202dd;

    public static final int skin_size = 0x7f1202de;

    public static final int uninstall_confirmation_message = 0x7f120385;

    public static final int uninstall_confirmation_title = 0x7f120386;
  }

  public static final class style {
    public static final int AppTheme_Button_Borderless = 0x7f13002d;

    public static final int BottomNavigationView = 0x7f130139;

    public static final int BottomNavigationView_TextAppearance = 0x7f13013a;

    public static final int PrimaryText = 0x7f1301a5;

    public static final int ShapeAppearanceOverlay_App_CornerSize20 = 0x7f1301c5;

    public static final int T10M = 0x7f1301db;

    public static final int T12M = 0x7f1301dc;

    public static final int T14M = 0x7f1301dd;

    public static final int T16M = 0x7f1301de;

    public static final int T18M = 0x7f1301df;

    public static final int T20M = 0x7f1301e0;

    public static final int T24M = 0x7f1301e1;

    public static final int Theme_Base = 0x7f130270;

    public static final int Theme_Main = 0x7f130279;

    public static final int Theme_Toolbar = 0x7f1302c9;
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int file_provider = 0x7f150003;

    public static final int network_security_config = 0x7f150006;
  }
}
