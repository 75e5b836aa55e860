package com.allavel.ayqr;

public final class R {
  private R() {}

  public static final class anim {
    public static final int no_slide = 2130903112;

    public static final int slide_bottom_to_top = 2130903119;

    public static final int slide_top_to_bottom = 2130903123;

    private anim() {}
  }

  public static final class attr {
    public static final int alignOnlyOneLine = 2130772014;

    public static final int backgroundProgressBarColor = 2130772047;

    public static final int backgroundProgressBarEndColor = 2130772048;

    public static final int backgroundProgressBarHeight = 2130772049;

    public static final int backgroundProgressBarOffset = 2130772050;

    public static final int backgroundProgressBarStartColor = 2130772051;

    public static final int headEndPadding = 2130772522;

    public static final int progress = 2130773033;

    public static final int prospectProgressBarColor = 2130773036;

    public static final int prospectProgressBarEndColor = 2130773037;

    public static final int prospectProgressBarHeight = 2130773038;

    public static final int prospectProgressBarOffset = 2130773039;

    public static final int prospectProgressBarStartColor = 2130773040;

    public static final int strokeCap = 2130773293;

    public static final int thumbBackgroundColor = 2130773415;

    public static final int thumbBackgroundEndColor = 2130773416;

    public static final int thumbBackgroundStartColor = 2130773417;

    public static final int thumbBorderColor = 2130773418;

    public static final int thumbBorderEndColor = 2130773419;

    public static final int thumbBorderStartColor = 2130773420;

    public static final int thumbBorderWidth = 2130773421;

    public static final int thumbHeight = 2130773424;

    public static final int thumbHide = 2130773425;

    public static final int thumbIc = 2130773426;

    public static final int thumbIconHeight = 2130773428;

    public static final int thumbIconWidth = 2130773431;

    public static final int thumbOffset = 2130773432;

    public static final int thumbText = 2130773436;

    public static final int thumbTextColor = 2130773437;

    public static final int thumbTextSize = 2130773439;

    public static final int thumbType = 2130773442;

    public static final int thumbWidth = 2130773443;

    public static final int touchEnable = 2130773496;

    private attr() {}
  }

  public static final class color {
    public static final int black = 2131034152;

    public static final int blue = 2131034153;

    public static final int color_222 = 2131034191;

    public static final int color_333 = 2131034192;

    public static final int color_444 = 2131034193;

    public static final int color_999 = 2131034194;

    public static final int color_9c = 2131034195;

    public static final int color_ccc = 2131034196;

    public static final int color_e3 = 2131034197;

    public static final int gold = 2131034245;

    public static final int gray = 2131034246;

    public static final int green = 2131034247;

    public static final int orange = 2131034910;

    public static final int pink = 2131034920;

    public static final int purple = 2131034929;

    public static final int red = 2131034930;

    public static final int transparent = 2131034946;

    public static final int white = 2131034957;

    public static final int yellow = 2131034958;

    private color() {}
  }

  public static final class drawable {
    public static final int app_launch_screens = 2131165303;

    public static final int bar_selector_white = 2131165309;

    public static final int bg_album_default = 2131165316;

    public static final int book_like_selector_bg = 2131165317;

    public static final int book_store_find_icon = 2131165318;

    public static final int bookshelf_icon_logo = 2131165319;

    public static final int comment_arrow_ic = 2131165339;

    public static final int help_head_item_checked_bg = 2131165373;

    public static final int help_head_item_normal_bg = 2131165374;

    public static final int home_icon_recommend = 2131165375;

    public static final int home_logo_txt_img = 2131165376;

    public static final int ic_action_pause = 2131165377;

    public static final int ic_action_play = 2131165378;

    public static final int ic_close_white = 2131165388;

    public static final int ic_next_dark = 2131165398;

    public static final int ic_player = 2131165399;

    public static final int ic_previous_dark = 2131165400;

    public static final int login_check_selector_bg = 2131165624;

    public static final int login_icon_wechat = 2131165625;

    public static final int my_icon_arrow = 2131165693;

    public static final int my_icon_feedback_service_reply = 2131165694;

    public static final int my_icon_head = 2131165695;

    public static final int my_icon_help = 2131165696;

    public static final int my_icon_history = 2131165697;

    public static final int my_icon_invite = 2131165698;

    public static final int my_icon_release = 2131165699;

    public static final int my_icon_service = 2131165700;

    public static final int my_icon_service_feedback = 2131165701;

    public static final int my_icon_setup = 2131165702;

    public static final int my_icon_wallet = 2131165703;

    public static final int my_vip_icon = 2131165704;

    public static final int notify_player_bg = 2131165719;

    public static final int paragraph_space = 2131165720;

    public static final int payment_checked_bg = 2131165721;

    public static final int payment_icon_alipay = 2131165722;

    public static final int payment_icon_wechat = 2131165723;

    public static final int payment_list_mark = 2131165724;

    public static final int play_icon_add_15 = 2131165725;

    public static final int play_icon_add_bookshelf = 2131165726;

    public static final int play_icon_add_bookshelf_pre = 2131165727;

    public static final int play_icon_below = 2131165728;

    public static final int play_icon_below_pre = 2131165729;

    public static final int play_icon_directory = 2131165730;

    public static final int play_icon_minus_15 = 2131165731;

    public static final int play_icon_read = 2131165732;

    public static final int play_icon_retract_arrow = 2131165733;

    public static final int play_icon_share = 2131165734;

    public static final int play_icon_sound_arrow = 2131165735;

    public static final int play_icon_speed = 2131165736;

    public static final int play_icon_start = 2131165737;

    public static final int play_icon_suspend = 2131165738;

    public static final int play_icon_time = 2131165739;

    public static final int play_icon_up = 2131165740;

    public static final int play_icon_up_pre = 2131165741;

    public static final int play_icon_vip_arrow = 2131165742;

    public static final int play_pup_icon_close = 2131165743;

    public static final int public_home_openvip = 2131165744;

    public static final int public_home_openvip_icon_arrow = 2131165745;

    public static final int public_home_openvip_icon_close = 2131165746;

    public static final int public_icon_add = 2131165747;

    public static final int public_icon_add_bookshelf = 2131165748;

    public static final int public_icon_add_close = 2131165749;

    public static final int public_icon_catalogue = 2131165750;

    public static final int public_icon_check_default = 2131165751;

    public static final int public_icon_check_selected = 2131165752;

    public static final int public_icon_close = 2131165753;

    public static final int public_icon_default_nonetwork = 2131165754;

    public static final int public_icon_default_norecord = 2131165755;

    public static final int public_icon_history = 2131165756;

    public static final int public_icon_homemore_arrow = 2131165757;

    public static final int public_icon_hotlist_bg = 2131165758;

    public static final int public_icon_hotlist_bg_1 = 2131165759;

    public static final int public_icon_hotlist_bg_2 = 2131165760;

    public static final int public_icon_hotlist_bg_3 = 2131165761;

    public static final int public_icon_joined_bookshelf = 2131165762;

    public static final int public_icon_like = 2131165763;

    public static final int public_icon_novel_topic = 2131165764;

    public static final int public_icon_record = 2131165765;

    public static final int public_icon_share = 2131165766;

    public static final int public_icon_share_copy = 2131165767;

    public static final int public_icon_share_more = 2131165768;

    public static final int public_icon_share_wechat = 2131165769;

    public static final int public_icon_share_wechat_friend = 2131165770;

    public static final int public_icon_toast_success = 2131165771;

    public static final int public_light_ic = 2131165772;

    public static final int public_nav_icon_bookshelf = 2131165773;

    public static final int public_nav_icon_bookshelf_current = 2131165774;

    public static final int public_nav_icon_home = 2131165775;

    public static final int public_nav_icon_home_current = 2131165776;

    public static final int public_nav_icon_my = 2131165777;

    public static final int public_nav_icon_my_current = 2131165778;

    public static final int public_occupy_img_horizontal = 2131165779;

    public static final int public_occupy_img_vertical = 2131165780;

    public static final int public_search_icon_delete = 2131165781;

    public static final int public_search_icon_hot = 2131165782;

    public static final int public_searchbox_icon_close = 2131165783;

    public static final int pup_rule_img = 2131165784;

    public static final int read_bg_book = 2131165785;

    public static final int read_bg_box_login = 2131165786;

    public static final int read_icon_wechat = 2131165787;

    public static final int read_open_btn_bg = 2131165788;

    public static final int read_pup_bg_box = 2131165789;

    public static final int read_unlock_btn_bg = 2131165790;

    public static final int reading_icon_agree = 2131165791;

    public static final int reading_icon_comment = 2131165792;

    public static final int reading_icon_copy = 2131165793;

    public static final int reading_icon_hear = 2131165794;

    public static final int reading_icon_open_arrow = 2131165795;

    public static final int reading_icon_operation = 2131165796;

    public static final int reading_icon_report = 2131165797;

    public static final int reading_icon_vip_bg_masking = 2131165798;

    public static final int reading_icon_vip_btn_bg = 2131165799;

    public static final int reading_icon_vip_triangle = 2131165800;

    public static final int reading_lab_vip_bg = 2131165801;

    public static final int reading_numeral_bg = 2131165802;

    public static final int reading_side_bg = 2131165803;

    public static final int reading_side_icon_close = 2131165804;

    public static final int reading_side_icon_play = 2131165805;

    public static final int reading_side_icon_suspend = 2131165806;

    public static final int register_icon_logo = 2131165807;

    public static final int search_tag_bg = 2131165808;

    public static final int search_tag_hot_bg = 2131165809;

    public static final int startup_bg_img = 2131165811;

    public static final int titlebar_return_ic = 2131165813;

    public static final int unlock_time_top_bg = 2131165834;

    public static final int update_progress_bg = 2131165835;

    public static final int upgradation_top_bg_img = 2131165836;

    public static final int vip_buy_item_checked_bg = 2131165838;

    public static final int vip_buy_item_normal_bg = 2131165839;

    public static final int vip_icon_close = 2131165840;

    public static final int vip_popup_time_bg = 2131165841;

    public static final int vip_pup_bg_box = 2131165842;

    public static final int vip_pup_guide_bg_img = 2131165843;

    public static final int vip_pup_guide_icon_ad = 2131165844;

    public static final int vip_pup_guide_icon_unlock = 2131165845;

    public static final int vip_pup_guide_icon_v = 2131165846;

    public static final int vip_pup_guide_limited_img = 2131165847;

    public static final int vip_pup_icon_alipay = 2131165848;

    public static final int vip_pup_icon_close = 2131165849;

    public static final int vip_pup_icon_close1 = 2131165850;

    public static final int vip_pup_icon_close2 = 2131165851;

    public static final int vip_pup_icon_wechat = 2131165852;

    public static final int vip_pup_retention_bg_img = 2131165853;

    public static final int vip_pup_retention_price_bg_img = 2131165854;

    public static final int vip_pup_retention_price_down = 2131165855;

    public static final int vip_tips_ad_icon = 2131165856;

    public static final int vip_tips_icon = 2131165857;

    public static final int vip_top_bg_img = 2131165858;

    private drawable() {}
  }

  public static final class font {
    public static final int vip_font = 2131230720;

    private font() {}
  }

  public static final class id {
    public static final int about = 2131296276;

    public static final int adUnlock = 2131296335;

    public static final int add = 2131296336;

    public static final int addBookshelf = 2131296337;

    public static final int addTime = 2131296338;

    public static final int agreement = 2131296340;

    public static final int alipay = 2131296343;

    public static final int allHistory = 2131296345;

    public static final int allRank = 2131296346;

    public static final int amount = 2131296349;

    public static final int appBar = 2131296355;

    public static final int avatar = 2131296364;

    public static final int book = 2131296388;

    public static final int bottomBar = 2131296390;

    public static final int buy1 = 2131296409;

    public static final int buy2 = 2131296410;

    public static final int buy3 = 2131296411;

    public static final int cacheSize = 2131296412;

    public static final int cancel = 2131296415;

    public static final int cancelAccount = 2131296416;

    public static final int cancelAccountLine = 2131296417;

    public static final int catalog = 2131296422;

    public static final int catalogue = 2131296423;

    public static final int check = 2131296433;

    public static final int checkBox = 2131296434;

    public static final int checkUpdate = 2131296435;

    public static final int circleProgressBar = 2131296443;

    public static final int clear = 2131296446;

    public static final int clearCache = 2131296447;

    public static final int close = 2131296452;

    public static final int content = 2131296467;

    public static final int control = 2131296476;

    public static final int copy = 2131296478;

    public static final int copyright = 2131296479;

    public static final int count = 2131296481;

    public static final int cover = 2131296484;

    public static final int day = 2131296495;

    public static final int delete = 2131296500;

    public static final int desc = 2131296504;

    public static final int edit = 2131296536;

    public static final int editCancel = 2131296537;

    public static final int exit = 2131296553;

    public static final int exitLogin = 2131296554;

    public static final int expand = 2131296556;

    public static final int expandContent = 2131296557;

    public static final int feedback = 2131296562;

    public static final int finish = 2131296567;

    public static final int flAd = 2131296574;

    public static final int flRoot = 2131296575;

    public static final int friendCircle = 2131296583;

    public static final int goHome = 2131296590;

    public static final int headRv = 2131296598;

    public static final int header = 2131296599;

    public static final int history = 2131296604;

    public static final int historyRv = 2131296605;

    public static final int historyState = 2131296606;

    public static final int hotRv = 2131296613;

    public static final int hour = 2131296614;

    public static final int icon = 2131296615;

    public static final int indicator = 2131296634;

    public static final int item = 2131296642;

    public static final int like = 2131297253;

    public static final int line = 2131297254;

    public static final int listenBook = 2131297260;

    public static final int listeningAndReading = 2131297261;

    public static final int min = 2131297303;

    public static final int minusTime = 2131297305;

    public static final int month = 2131297307;

    public static final int more = 2131297314;

    public static final int name = 2131297340;

    public static final int needVipLayout = 2131297348;

    public static final int next = 2131297352;

    public static final int ok = 2131297366;

    public static final int openImmediately = 2131297371;

    public static final int openVip = 2131297372;

    public static final int operate = 2131297373;

    public static final int otherLogin = 2131297378;

    public static final int page = 2131297386;

    public static final int pause = 2131297396;

    public static final int play = 2131297404;

    public static final int player_album_art = 2131297405;

    public static final int player_author_name = 2131297406;

    public static final int player_close = 2131297407;

    public static final int player_next = 2131297408;

    public static final int player_pause = 2131297409;

    public static final int player_play = 2131297410;

    public static final int player_previous = 2131297411;

    public static final int player_song_name = 2131297412;

    public static final int pre = 2131297418;

    public static final int privacyPolicy = 2131297420;

    public static final int progressBar = 2131297423;

    public static final int progressText = 2131297424;

    public static final int rankItem = 2131297464;

    public static final int rankRv = 2131297465;

    public static final int readingCompletion = 2131297467;

    public static final int recommend = 2131297468;

    public static final int renewalRule = 2131297472;

    public static final int retry = 2131297484;

    public static final int root = 2131297494;

    public static final int rv = 2131297500;

    public static final int scrollView = 2131297512;

    public static final int scrollViewContent = 2131297513;

    public static final int search = 2131297516;

    public static final int searchKeyRv = 2131297517;

    public static final int searchPage = 2131297518;

    public static final int searchRv = 2131297519;

    public static final int second = 2131297544;

    public static final int seekbar = 2131297545;

    public static final int service = 2131297550;

    public static final int share = 2131297551;

    public static final int sort = 2131297570;

    public static final int specialRv = 2131297576;

    public static final int speed = 2131297578;

    public static final int starsFooter = 2131297600;

    public static final int starsPage = 2131297601;

    public static final int starsRv = 2131297602;

    public static final int state = 2131297607;

    public static final int submit = 2131297615;

    public static final int tag = 2131297621;

    public static final int time = 2131297656;

    public static final int timepicker = 2131297658;

    public static final int tips = 2131297659;

    public static final int title = 2131297660;

    public static final int titleBar = 2131297661;

    public static final int titleThumb = 2131297663;

    public static final int tone = 2131297673;

    public static final int toolbar = 2131297674;

    public static final int topBar = 2131297677;

    public static final int topBg = 2131297678;

    public static final int topInfo = 2131297679;

    public static final int tvContent = 2131297711;

    public static final int tvState = 2131297713;

    public static final int tvTime = 2131297714;

    public static final int unlock = 2131297735;

    public static final int unlockLayout = 2131297736;

    public static final int updateNow = 2131297738;

    public static final int userAgreement = 2131297741;

    public static final int version = 2131297748;

    public static final int versionName = 2131297749;

    public static final int viewPager = 2131297753;

    public static final int vipLayout = 2131297762;

    public static final int vipRv = 2131297763;

    public static final int vipTips = 2131297764;

    public static final int vipTryOut = 2131297765;

    public static final int wx = 2131297780;

    public static final int wxLogin = 2131297781;

    public static final int wxPay = 2131297782;

    public static final int year = 2131297788;

    private id() {}
  }

  public static final class layout {
    public static final int about_activity = 2131492909;

    public static final int all_comment_popup = 2131492911;

    public static final int audio_activity = 2131492912;

    public static final int audio_catalog_item = 2131492913;

    public static final int audio_catalog_popup = 2131492914;

    public static final int audio_speed_setting_item = 2131492915;

    public static final int audio_speed_setting_popup = 2131492916;

    public static final int audio_time_setting_item = 2131492917;

    public static final int audio_time_setting_popup = 2131492918;

    public static final int book_activity = 2131492920;

    public static final int book_comment = 2131492921;

    public static final int book_comment_reply = 2131492922;

    public static final int book_fragment = 2131492923;

    public static final int book_history_activity = 2131492924;

    public static final int book_history_empty = 2131492925;

    public static final int book_history_item = 2131492926;

    public static final int book_item = 2131492927;

    public static final int book_vip_item = 2131492928;

    public static final int bookshelf_fragment = 2131492929;

    public static final int bookshelf_history_empty = 2131492930;

    public static final int bookshelf_history_item = 2131492931;

    public static final int bookshelf_stars_empty = 2131492932;

    public static final int bookshelf_stars_footer = 2131492933;

    public static final int bookshelf_stars_item = 2131492934;

    public static final int bottom_bar_item = 2131492935;

    public static final int catalogue_item = 2131492936;

    public static final int catalogue_popup = 2131492937;

    public static final int comment_operate_popup = 2131492950;

    public static final int feedback_activity = 2131492970;

    public static final int feedback_image_item = 2131492971;

    public static final int feedback_record_activity = 2131492972;

    public static final int feedback_record_item = 2131492973;

    public static final int help_activity = 2131492974;

    public static final int help_content_item = 2131492975;

    public static final int help_item = 2131492976;

    public static final int home_fragment = 2131492977;

    public static final int item_floating = 2131492981;

    public static final int login_activity = 2131493140;

    public static final int login_popup = 2131493141;

    public static final int main_activity = 2131493147;

    public static final int notify_player_big = 2131493210;

    public static final int notify_player_small = 2131493211;

    public static final int other_fragment = 2131493212;

    public static final int pay_fail_popup_1 = 2131493215;

    public static final int pay_fail_popup_2 = 2131493216;

    public static final int payment_method_item = 2131493217;

    public static final int payment_method_item_2 = 2131493218;

    public static final int payment_method_popup = 2131493219;

    public static final int payment_method_popup_2 = 2131493220;

    public static final int privacy_agreement_popup = 2131493223;

    public static final int rank_activity = 2131493228;

    public static final int rank_item = 2131493229;

    public static final int read_vip_content_tips_popup = 2131493230;

    public static final int recommend_fragment = 2131493231;

    public static final int recommend_header = 2131493232;

    public static final int recommend_item = 2131493233;

    public static final int recommend_rank_item = 2131493234;

    public static final int recommend_special_item = 2131493235;

    public static final int search_activity = 2131493236;

    public static final int search_header = 2131493237;

    public static final int search_key_item = 2131493238;

    public static final int search_result_item = 2131493239;

    public static final int search_tag_item = 2131493240;

    public static final int setting_activity = 2131493244;

    public static final int share_popup = 2131493245;

    public static final int special_activity = 2131493246;

    public static final int special_header = 2131493247;

    public static final int start_activity = 2131493249;

    public static final int state_empty = 2131493250;

    public static final int state_error = 2131493251;

    public static final int state_loading = 2131493252;

    public static final int time_picker_dialog = 2131493254;

    public static final int toast_succeed = 2131493255;

    public static final int unlock_succeed_popup = 2131493262;

    public static final int unlock_time_popup = 2131493263;

    public static final int update_popup = 2131493264;

    public static final int vip_buy_activity = 2131493266;

    public static final int vip_buy_succeed_popup = 2131493267;

    public static final int vip_detention_popup = 2131493268;

    public static final int vip_guide_popup = 2131493269;

    public static final int web_activity = 2131493270;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131689473;

    public static final int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class raw {
    public static final int c96kbps = 2131820544;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 2131886135;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886222;

    public static final int facebook_app_id = 2131886241;

    public static final int facebook_client_token = 2131886242;

    public static final int fb_login_protocol_scheme = 2131886243;

    public static final int kochava_guid = 2131886253;

    public static final int notify_of_play = 2131886453;

    public static final int play = 2131886469;

    public static final int server_client_id = 2131886477;

    public static final int update_cancelled = 2131886544;

    public static final int update_check_http_status = 2131886545;

    public static final int update_check_network_io = 2131886546;

    public static final int update_check_no_network = 2131886547;

    public static final int update_check_no_wifi = 2131886548;

    public static final int update_download_disk_io = 2131886549;

    public static final int update_download_disk_no_space = 2131886550;

    public static final int update_download_http_status = 2131886551;

    public static final int update_download_incomplete = 2131886552;

    public static final int update_download_network_io = 2131886553;

    public static final int update_download_network_timeout = 2131886554;

    public static final int update_ignored = 2131886555;

    public static final int update_install_verify = 2131886556;

    public static final int update_no_newer = 2131886557;

    private string() {}
  }

  public static final class style {
    public static final int AppLaunchTheme = 2131951627;

    public static final int AppTheme = 2131951628;

    public static final int BlackTitleBar = 2131951901;

    public static final int TranslucentTheme = 2131952384;

    public static final int WhiteTitleBar = 2131952386;

    public static final int materialButton = 2131952776;

    private style() {}
  }

  public static final class styleable {
    public static final int[] AlignTextView = { 16842904, 2130772014 };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#textColor}
     * attribute's value can be found in the {@link #AlignTextView} array.
     *  @attr name android:textColor
     */
    public static final int AlignTextView_android_textColor = 0;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#alignOnlyOneLine}
     * attribute's value can be found in the {@link #AlignTextView} array.
     *  @attr name com.allavel.ayqr:alignOnlyOneLine
     */
    public static final int AlignTextView_alignOnlyOneLine = 1;

    public static final int[] SeekBarView = { 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772522,
        2130773033, 2130773036, 2130773037, 2130773038, 2130773039, 2130773040, 2130773293, 2130773415, 2130773416,
        2130773417, 2130773418, 2130773419, 2130773420, 2130773421, 2130773424, 2130773425, 2130773426, 2130773428,
        2130773431, 2130773432, 2130773436, 2130773437, 2130773439, 2130773442, 2130773443, 2130773496 };

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#backgroundProgressBarColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:backgroundProgressBarColor
     */
    public static final int SeekBarView_backgroundProgressBarColor = 0;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#backgroundProgressBarEndColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:backgroundProgressBarEndColor
     */
    public static final int SeekBarView_backgroundProgressBarEndColor = 1;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#backgroundProgressBarHeight}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:backgroundProgressBarHeight
     */
    public static final int SeekBarView_backgroundProgressBarHeight = 2;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#backgroundProgressBarOffset}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:backgroundProgressBarOffset
     */
    public static final int SeekBarView_backgroundProgressBarOffset = 3;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#backgroundProgressBarStartColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:backgroundProgressBarStartColor
     */
    public static final int SeekBarView_backgroundProgressBarStartColor = 4;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#headEndPadding}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:headEndPadding
     */
    public static final int SeekBarView_headEndPadding = 5;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#progress}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:progress
     */
    public static final int SeekBarView_progress = 6;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#prospectProgressBarColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:prospectProgressBarColor
     */
    public static final int SeekBarView_prospectProgressBarColor = 7;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#prospectProgressBarEndColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:prospectProgressBarEndColor
     */
    public static final int SeekBarView_prospectProgressBarEndColor = 8;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#prospectProgressBarHeight}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:prospectProgressBarHeight
     */
    public static final int SeekBarView_prospectProgressBarHeight = 9;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#prospectProgressBarOffset}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:prospectProgressBarOffset
     */
    public static final int SeekBarView_prospectProgressBarOffset = 10;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#prospectProgressBarStartColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:prospectProgressBarStartColor
     */
    public static final int SeekBarView_prospectProgressBarStartColor = 11;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#strokeCap}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:strokeCap
     */
    public static final int SeekBarView_strokeCap = 12;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbBackgroundColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbBackgroundColor
     */
    public static final int SeekBarView_thumbBackgroundColor = 13;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbBackgroundEndColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbBackgroundEndColor
     */
    public static final int SeekBarView_thumbBackgroundEndColor = 14;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbBackgroundStartColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbBackgroundStartColor
     */
    public static final int SeekBarView_thumbBackgroundStartColor = 15;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbBorderColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbBorderColor
     */
    public static final int SeekBarView_thumbBorderColor = 16;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbBorderEndColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbBorderEndColor
     */
    public static final int SeekBarView_thumbBorderEndColor = 17;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbBorderStartColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbBorderStartColor
     */
    public static final int SeekBarView_thumbBorderStartColor = 18;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbBorderWidth}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbBorderWidth
     */
    public static final int SeekBarView_thumbBorderWidth = 19;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbHeight}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbHeight
     */
    public static final int SeekBarView_thumbHeight = 20;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbHide}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbHide
     */
    public static final int SeekBarView_thumbHide = 21;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbIc}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbIc
     */
    public static final int SeekBarView_thumbIc = 22;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbIconHeight}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbIconHeight
     */
    public static final int SeekBarView_thumbIconHeight = 23;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbIconWidth}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbIconWidth
     */
    public static final int SeekBarView_thumbIconWidth = 24;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbOffset}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbOffset
     */
    public static final int SeekBarView_thumbOffset = 25;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbText}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbText
     */
    public static final int SeekBarView_thumbText = 26;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbTextColor}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbTextColor
     */
    public static final int SeekBarView_thumbTextColor = 27;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbTextSize}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbTextSize
     */
    public static final int SeekBarView_thumbTextSize = 28;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbType}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbType
     */
    public static final int SeekBarView_thumbType = 29;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#thumbWidth}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:thumbWidth
     */
    public static final int SeekBarView_thumbWidth = 30;

    /**
     * <p>This symbol is the offset where the {@link com.allavel.ayqr.R.attr#touchEnable}
     * attribute's value can be found in the {@link #SeekBarView} array.
     *  @attr name com.allavel.ayqr:touchEnable
     */
    public static final int SeekBarView_touchEnable = 31;

    private styleable() {}
  }

  public static final class xml {
    public static final int pangle_file_paths = 2132082693;

    public static final int update_cache_path = 2132082694;

    private xml() {}
  }
}
