package elrono.storydownloaderapp;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int inst_left_in = 2130771997;
        public static final int inst_left_out = 2130771998;
        public static final int inst_right_in = 2130771999;
        public static final int inst_right_out = 2130772000;
        public static final int left_to_right_exit = 2130772001;
        public static final int right_to_left_enter = 2130772009;
        public static final int slide_down = 2130772010;
        public static final int slide_up = 2130772011;
        public static final int stay = 2130772012;

        private anim() {
        }
    }

    public static final class attr {
        public static final int animation_duration = 2130968635;
        public static final int gnt_template_type = 2130969019;
        public static final int zoom_enabled = 2130969670;

        private attr() {
        }
    }

    public static final class color {
        public static final int clr_ad_bg = 2131099700;
        public static final int clr_bg_cardview = 2131099701;
        public static final int clr_bg_nav = 2131099702;
        public static final int clr_bg_trans = 2131099703;
        public static final int clr_black = 2131099704;
        public static final int clr_black_only = 2131099705;
        public static final int clr_facebook = 2131099706;
        public static final int clr_golden = 2131099707;
        public static final int clr_gray = 2131099708;
        public static final int clr_gray_dark = 2131099709;
        public static final int clr_gray_only = 2131099710;
        public static final int clr_lightgray = 2131099711;
        public static final int clr_orange = 2131099712;
        public static final int clr_white = 2131099713;
        public static final int clr_white_snackbar = 2131099714;
        public static final int colorAccent = 2131099715;
        public static final int colorPrimary = 2131099716;
        public static final int colorPrimaryDark = 2131099717;
        public static final int native_bg = 2131099870;
        public static final int native_btn_clr = 2131099871;
        public static final int transp = 2131099900;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165926;
        public static final int activity_vertical_margin = 2131165927;
        public static final int fab_margin = 2131166032;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int addicon = 2131230805;
        public static final int bg_button = 2131230811;
        public static final int bg_button_sqaure = 2131230812;
        public static final int bg_download = 2131230813;
        public static final int bg_fb = 2131230814;
        public static final int bg_ig = 2131230815;
        public static final int bg_img = 2131230816;
        public static final int bg_native_btn = 2131230817;
        public static final int bg_raw_img = 2131230818;
        public static final int btn_bg_download_screen = 2131230819;
        public static final int how1 = 2131230935;
        public static final int how2 = 2131230936;
        public static final int how_story1 = 2131230937;
        public static final int how_story2 = 2131230938;
        public static final int howto = 2131230939;
        public static final int ic_back = 2131230940;
        public static final int ic_cancel = 2131230947;
        public static final int ic_close_black = 2131230949;
        public static final int ic_congrats = 2131230950;
        public static final int ic_copy = 2131230951;
        public static final int ic_crown = 2131230952;
        public static final int ic_delete = 2131230953;
        public static final int ic_done = 2131230954;
        public static final int ic_expand_less = 2131230955;
        public static final int ic_expand_more = 2131230956;
        public static final int ic_fav_checked = 2131230957;
        public static final int ic_fav_unchecked = 2131230958;
        public static final int ic_fbsmall = 2131230959;
        public static final int ic_gallery = 2131230960;
        public static final int ic_insta = 2131230961;
        public static final int ic_instag = 2131230962;
        public static final int ic_language = 2131230964;
        public static final int ic_like_no = 2131230965;
        public static final int ic_likeblack = 2131230966;
        public static final int ic_multi = 2131230971;
        public static final int ic_notification = 2131230972;
        public static final int ic_off = 2131230973;
        public static final int ic_policy = 2131230974;
        public static final int ic_premium = 2131230975;
        public static final int ic_rateapp = 2131230976;
        public static final int ic_refresh = 2131230977;
        public static final int ic_remove_ad = 2131230978;
        public static final int ic_remove_ads_black = 2131230979;
        public static final int ic_repost_icon = 2131230980;
        public static final int ic_review = 2131230981;
        public static final int ic_save = 2131230982;
        public static final int ic_save_black = 2131230983;
        public static final int ic_searching = 2131230984;
        public static final int ic_selectall_black = 2131230985;
        public static final int ic_share = 2131230986;
        public static final int ic_shareapp = 2131230987;
        public static final int ic_sorting = 2131230988;
        public static final int ic_star = 2131230989;
        public static final int ic_timeline = 2131230990;
        public static final int ic_true = 2131230991;
        public static final int ic_try_again = 2131230992;
        public static final int ic_user = 2131230993;
        public static final int ic_users = 2131230994;
        public static final int ic_vid_play = 2131230995;
        public static final int ic_whatsap = 2131230996;
        public static final int info = 2131230998;
        public static final int playbutton = 2131231035;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int account_list = 2131361840;
        public static final int accounts = 2131361841;
        public static final int action_add = 2131361846;
        public static final int action_cancel = 2131361854;
        public static final int action_caption = 2131361855;
        public static final int action_done = 2131361859;
        public static final int action_downloadall = 2131361860;
        public static final int action_dp_download = 2131361861;
        public static final int action_inst = 2131361863;
        public static final int action_lang = 2131361864;
        public static final int action_privacy = 2131361870;
        public static final int action_rate = 2131361871;
        public static final int action_remove_ad = 2131361872;
        public static final int action_search = 2131361873;
        public static final int action_selectall = 2131361874;
        public static final int action_share = 2131361875;
        public static final int action_sort = 2131361876;
        public static final int activity_main = 2131361880;
        public static final int activity_splash = 2131361881;
        public static final int activity_story = 2131361882;
        public static final int activity_video = 2131361883;
        public static final int ad_advertiser = 2131361884;
        public static final int ad_app_icon = 2131361885;
        public static final int ad_attribution = 2131361886;
        public static final int ad_body = 2131361887;
        public static final int ad_call_to_action = 2131361888;
        public static final int ad_headline = 2131361889;
        public static final int ad_media = 2131361890;
        public static final int ad_price = 2131361891;
        public static final int ad_stars = 2131361892;
        public static final int ad_store = 2131361893;
        public static final int admob_adview_home = 2131361897;
        public static final int admob_native_home = 2131361898;
        public static final int appDesc = 2131361909;
        public static final int appTitle = 2131361910;
        public static final int app_bar_listview = 2131361911;
        public static final int back_img = 2131361919;
        public static final int bottomSheetContainer = 2131361933;
        public static final int btnDownload = 2131361943;
        public static final int btnPaste = 2131361944;
        public static final int btn_close = 2131361945;
        public static final int cancel_form = 2131361952;
        public static final int card = 2131361953;
        public static final int cardCaption = 2131361954;
        public static final int cardPageNumber = 2131361955;
        public static final int card_native_home = 2131361957;
        public static final int card_view = 2131361959;
        public static final int card_view_alldownload = 2131361960;
        public static final int checkbox_download = 2131361969;
        public static final int content_layout = 2131361990;
        public static final int coordinator = 2131361993;
        public static final int dialog_rating_rating_bar = 2131362014;
        public static final int dig_btn_cancel = 2131362015;
        public static final int dig_btn_met0 = 2131362016;
        public static final int dig_btn_met1 = 2131362017;
        public static final int dig_btn_met2 = 2131362018;
        public static final int dig_btn_met3 = 2131362019;
        public static final int dig_btn_met4 = 2131362020;
        public static final int dig_btn_met5 = 2131362021;
        public static final int dig_btn_met6 = 2131362022;
        public static final int dig_txt_heading = 2131362023;
        public static final int divider = 2131362031;
        public static final int downloads = 2131362032;
        public static final int drawer_layout = 2131362041;
        public static final int edMainLink = 2131362047;
        public static final int edt_feedback = 2131362050;
        public static final int expand_collapse = 2131362108;
        public static final int expand_text_view = 2131362109;
        public static final int expandable_text = 2131362110;
        public static final int favourite = 2131362113;
        public static final int fname = 2131362125;
        public static final int framelayout = 2131362128;
        public static final int full_image = 2131362130;
        public static final int gridview = 2131362141;
        public static final int highlight_image = 2131362149;
        public static final int highlight_text = 2131362150;
        public static final int igtv_desc = 2131362161;
        public static final int imageView = 2131362163;
        public static final int imageView_premium = 2131362164;
        public static final int imgAppIcon = 2131362168;
        public static final int imgCaption = 2131362169;
        public static final int imgThumb = 2131362170;
        public static final int img_check = 2131362171;
        public static final int img_close = 2131362172;
        public static final int img_download = 2131362173;
        public static final int img_fav = 2131362174;
        public static final int img_item_feed_head = 2131362175;
        public static final int img_item_feed_like = 2131362176;
        public static final int img_item_feed_media = 2131362177;
        public static final int img_multi = 2131362178;
        public static final int img_post = 2131362179;
        public static final int img_remove = 2131362180;
        public static final int img_share = 2131362181;
        public static final int img_story = 2131362182;
        public static final int img_user = 2131362183;
        public static final int img_user_profile = 2131362184;
        public static final int img_video = 2131362185;
        public static final int img_zf = 2131362186;
        public static final int includeView = 2131362188;
        public static final int install = 2131362191;
        public static final int item_view = 2131362197;
        public static final int layout_form = 2131362202;
        public static final int layout_premium = 2131362203;
        public static final int layout_rate = 2131362204;
        public static final int lin = 2131362209;
        public static final int lin_item_feed_user = 2131362210;
        public static final int loadmore_errorlayout = 2131362216;
        public static final int loadmore_errortxt = 2131362217;
        public static final int loadmore_progress = 2131362218;
        public static final int loadmore_retry = 2131362219;
        public static final int login_layout = 2131362221;
        public static final int main = 2131362223;
        public static final int native_ad_layout = 2131362286;
        public static final int nav_view = 2131362289;
        public static final int no_fav = 2131362300;
        public static final int opentiktok = 2131362314;
        public static final int parent = 2131362320;
        public static final int playerView = 2131362330;
        public static final int prf_pic = 2131362334;
        public static final int progress = 2131362336;
        public static final int progressBar = 2131362337;
        public static final int progressbar = 2131362340;
        public static final int progressbar_customimage = 2131362341;
        public static final int progressbar_image = 2131362342;
        public static final int progressbar_video = 2131362343;
        public static final int radio = 2131362344;
        public static final int radioDefault = 2131362345;
        public static final int radioNewest = 2131362346;
        public static final int radioOldest = 2131362347;
        public static final int radioSort = 2131362348;
        public static final int radioaz = 2131362349;
        public static final int radioza = 2131362350;
        public static final int recyclerView_lang = 2131362353;
        public static final int recyclerView_sub = 2131362354;
        public static final int recycler_view_igtvpost = 2131362355;
        public static final int recycler_view_user_list = 2131362356;
        public static final int rel = 2131362357;
        public static final int relThumb = 2131362358;
        public static final int rel_dp = 2131362359;
        public static final int statusbarutil_fake_status_bar_view = 2131362430;
        public static final int statusbarutil_translucent_view = 2131362431;
        public static final int sticker_preview = 2131362432;
        public static final int submit_form = 2131362437;
        public static final int swiperefresh = 2131362440;
        public static final int switchCompat = 2131362441;
        public static final int tabs = 2131362443;
        public static final int tabsgallery = 2131362444;
        public static final int textPremium = 2131362465;
        public static final int time_ago = 2131362481;
        public static final int timeline = 2131362482;
        public static final int tool12 = 2131362487;
        public static final int toolbar = 2131362488;
        public static final int tv_item_feed_index = 2131362500;
        public static final int tv_item_feed_like = 2131362501;
        public static final int tv_item_feed_like_label = 2131362502;
        public static final int tv_item_feed_time = 2131362503;
        public static final int tv_item_feed_username = 2131362504;
        public static final int txt = 2131362505;
        public static final int txtAlreadyDone = 2131362506;
        public static final int txtCaption = 2131362507;
        public static final int txtCopy = 2131362508;
        public static final int txtDownloadAll = 2131362509;
        public static final int txtExit = 2131362510;
        public static final int txtIgtv = 2131362511;
        public static final int txtNoThanks = 2131362512;
        public static final int txtPost = 2131362513;
        public static final int txtRate = 2131362514;
        public static final int txtView = 2131362515;
        public static final int txt_ad = 2131362516;
        public static final int txt_back = 2131362517;
        public static final int txt_cancel = 2131362518;
        public static final int txt_close = 2131362519;
        public static final int txt_continue = 2131362520;
        public static final int txt_delete = 2131362521;
        public static final int txt_description = 2131362522;
        public static final int txt_details = 2131362523;
        public static final int txt_download = 2131362524;
        public static final int txt_fullname = 2131362525;
        public static final int txt_go_premium = 2131362526;
        public static final int txt_how_to_use = 2131362527;
        public static final int txt_lang_name = 2131362528;
        public static final int txt_login = 2131362529;
        public static final int txt_nomedia = 2131362530;
        public static final int txt_page_number = 2131362531;
        public static final int txt_policy = 2131362532;
        public static final int txt_price = 2131362533;
        public static final int txt_product_name = 2131362534;
        public static final int txt_refresh = 2131362535;
        public static final int txt_repost = 2131362536;
        public static final int txt_share = 2131362537;
        public static final int txt_terms = 2131362538;
        public static final int txt_username = 2131362539;
        public static final int txt_watch_ad = 2131362540;
        public static final int txtloginTitle = 2131362541;
        public static final int txtname = 2131362542;
        public static final int txtusername = 2131362543;
        public static final int userList = 2131362549;
        public static final int userListRecyclerView = 2131362550;
        public static final int userhighlights = 2131362551;
        public static final int usernames = 2131362552;
        public static final int videoFullScreenPlayer = 2131362554;
        public static final int viewPager2 = 2131362556;
        public static final int view_pager = 2131362558;
        public static final int viewpager = 2131362565;
        public static final int vp_item_feed_media = 2131362568;
        public static final int webView = 2131362569;
        public static final int webViewscan = 2131362570;
        public static final int webview = 2131362571;
        public static final int webview_frame = 2131362572;

        private id() {
        }
    }

    public static final class integer {
        public static final int animation_duration = 2131427330;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_accounts = 2131558428;
        public static final int activity_caption = 2131558429;
        public static final int activity_download = 2131558430;
        public static final int activity_fav = 2131558431;
        public static final int activity_fulllimage = 2131558432;
        public static final int activity_home = 2131558433;
        public static final int activity_how_to_use = 2131558434;
        public static final int activity_language = 2131558435;
        public static final int activity_loginfb = 2131558436;
        public static final int activity_m_userstory = 2131558437;
        public static final int activity_photovid_save = 2131558438;
        public static final int activity_post = 2131558439;
        public static final int activity_splash = 2131558440;
        public static final int activity_story_public = 2131558441;
        public static final int activity_subscription = 2131558442;
        public static final int activity_tik_tok_download_webview = 2131558443;
        public static final int activity_user_feed = 2131558444;
        public static final int activity_userlisting = 2131558445;
        public static final int activity_vid_player = 2131558446;
        public static final int bottomsheet_login = 2131558449;
        public static final int content_how_to_use = 2131558455;
        public static final int custom_controls = 2131558456;
        public static final int dailog_custom_rateus = 2131558458;
        public static final int dailog_how_to_reels = 2131558459;
        public static final int dailog_how_to_stories = 2131558460;
        public static final int dailog_login_alert = 2131558461;
        public static final int dailog_reward_all_download = 2131558462;
        public static final int dailog_sorting = 2131558463;
        public static final int dialog_view = 2131558479;
        public static final int fragment_image = 2131558492;
        public static final int fragment_user_list = 2131558493;
        public static final int fragment_video = 2131558494;
        public static final int item_feed_list = 2131558498;
        public static final int item_language = 2131558499;
        public static final int item_loading = 2131558500;
        public static final int item_loading_feed = 2131558501;
        public static final int item_sidecar_pager = 2131558502;
        public static final int layout_native_above_ad = 2131558503;
        public static final int layout_native_ads = 2131558504;
        public static final int layout_product_display = 2131558505;
        public static final int my_ad = 2131558551;
        public static final int native_demo = 2131558552;
        public static final int native_demo_small = 2131558553;
        public static final int nav_header = 2131558554;
        public static final int progress_dialog = 2131558571;
        public static final int raw_account = 2131558572;
        public static final int raw_highlight = 2131558573;
        public static final int raw_user_igtv = 2131558574;
        public static final int raw_user_public_story = 2131558575;
        public static final int raw_user_story = 2131558576;
        public static final int raw_users_list = 2131558577;
        public static final int tiktok_optionselect_dialog = 2131558598;
        public static final int toolbar = 2131558599;

        private layout() {
        }
    }

    public static final class menu {
        public static final int account_menu = 2131623936;
        public static final int caption_menu = 2131623937;
        public static final int insta_menu = 2131623938;
        public static final int main_menu = 2131623939;
        public static final int menu_drawer = 2131623940;
        public static final int menu_lang = 2131623941;
        public static final int menu_search = 2131623942;
        public static final int story_menu = 2131623943;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int _100_ads_free = 2131886080;
        public static final int a_to_z = 2131886081;
        public static final int add_remove_account = 2131886109;
        public static final int adsareremoved = 2131886110;
        public static final int after_logging_in = 2131886111;
        public static final int after_login = 2131886112;
        public static final int aio_auto = 2131886113;
        public static final int alreadowned = 2131886114;
        public static final int already_done = 2131886115;
        public static final int alreadysubbed = 2131886116;
        public static final int app_name = 2131886118;
        public static final int billingnotready = 2131886120;
        public static final int billunavaliable = 2131886121;
        public static final int buy_premium = 2131886124;
        public static final int cancekdbilling = 2131886132;
        public static final int cancel = 2131886133;
        public static final int cancel_option = 2131886134;
        public static final int caption = 2131886135;
        public static final int caption_copied = 2131886136;
        public static final int click_here_to_try_again = 2131886143;
        public static final int close = 2131886144;
        public static final int code_400_error = 2131886145;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886146;
        public static final int copy = 2131886165;
        public static final int dark_mode = 2131886167;
        public static final int default_notification_channel_id = 2131886168;
        public static final int default_web_client_id = 2131886169;
        public static final int details = 2131886170;
        public static final int developererrer = 2131886171;
        public static final int don_start = 2131886172;
        public static final int download = 2131886173;
        public static final int download_complete = 2131886174;
        public static final int download_started = 2131886175;
        public static final int download_stories_reels_photo_video = 2131886176;
        public static final int downloading_des = 2131886177;
        public static final int downloads = 2131886178;
        public static final int enter_valid = 2131886179;
        public static final int error_msg = 2131886181;
        public static final int error_occ = 2131886182;
        public static final int exceedlimit = 2131886183;
        public static final int exit = 2131886184;
        public static final int favourite = 2131886244;
        public static final int featurenotsupp = 2131886246;
        public static final int feedback = 2131886247;
        public static final int firebase_database_url = 2131886248;
        public static final int format_request_permision = 2131886249;
        public static final int free = 2131886250;
        public static final int gcm_defaultSenderId = 2131886251;
        public static final int genarating_download_link = 2131886252;
        public static final int google_api_key = 2131886253;
        public static final int google_app_id = 2131886254;
        public static final int google_crash_reporting_api_key = 2131886255;
        public static final int google_storage_bucket = 2131886256;
        public static final int grant_option = 2131886257;
        public static final int home = 2131886259;
        public static final int how_to_download = 2131886260;
        public static final int howtouse = 2131886261;
        public static final int howtouse1 = 2131886262;
        public static final int howtousestory = 2131886263;
        public static final int howtousestory_secretly = 2131886264;
        public static final int if_you_enjoy_using = 2131886266;
        public static final int igtv = 2131886267;
        public static final int image_video_not_loaded = 2131886268;
        public static final int info_permission_denied = 2131886269;
        public static final int instagram_has_set_limit = 2131886270;
        public static final int instagram_not_installed = 2131886271;
        public static final int install = 2131886272;
        public static final int internet_is_not_working = 2131886273;
        public static final int invalid_url = 2131886274;
        public static final int item_unavailable = 2131886275;
        public static final int itemowned = 2131886277;
        public static final int itemunaval = 2131886278;
        public static final int language = 2131886279;
        public static final int leave_your_feedback_here = 2131886280;
        public static final int link_invalid = 2131886281;
        public static final int login = 2131886282;
        public static final int login1 = 2131886283;
        public static final int login2 = 2131886284;
        public static final int login3 = 2131886285;
        public static final int login4 = 2131886286;
        public static final int login_to_download = 2131886287;
        public static final int login_to_download_story_and_private_media = 2131886288;
        public static final int login_with_instagram_facebook = 2131886289;
        public static final int logout_alert = 2131886290;
        public static final int make_sure_to_restart_the_app_after_a_purchase = 2131886291;
        public static final int methode_0 = 2131886312;
        public static final int methode_1 = 2131886313;
        public static final int methode_2 = 2131886314;
        public static final int methode_3 = 2131886315;
        public static final int methode_4 = 2131886316;
        public static final int methode_5 = 2131886317;
        public static final int methode_6 = 2131886318;
        public static final int navigation_drawer_close = 2131886361;
        public static final int navigation_drawer_open = 2131886362;
        public static final int next = 2131886363;
        public static final int no_downloads = 2131886364;
        public static final int no_favourite_found = 2131886365;
        public static final int no_internet = 2131886366;
        public static final int no_media_found = 2131886367;
        public static final int no_story_alert = 2131886368;
        public static final int no_story_msg = 2131886369;
        public static final int no_thanks = 2131886370;
        public static final int no_user_found = 2131886371;
        public static final int nobundle = 2131886372;
        public static final int nodeifittakeslonger = 2131886373;
        public static final int oldest = 2131886385;
        public static final int or = 2131886386;
        public static final int paste = 2131886388;
        public static final int paste_link_here = 2131886389;
        public static final int permission_title = 2131886394;
        public static final int playstoresubscription_premium12months = 2131886395;
        public static final int playstoresubscription_premium1month = 2131886396;
        public static final int please_allow_permission = 2131886397;
        public static final int please_allow_permission_t_restart_app = 2131886398;
        public static final int please_allow_permission_to_enjoy_this_app = 2131886399;
        public static final int please_click_back_again_to_exit = 2131886400;
        public static final int please_paste_link = 2131886401;
        public static final int please_select_the_star = 2131886402;
        public static final int please_wait = 2131886403;
        public static final int post = 2131886404;
        public static final int premium = 2131886405;
        public static final int premium_vertical_location = 2131886406;
        public static final int previous = 2131886407;
        public static final int privacy_policy = 2131886408;
        public static final int privacy_policy_txt = 2131886409;
        public static final int private_media = 2131886410;
        public static final int problem_occurred_while_fetch = 2131886411;
        public static final int productidcode = 2131886412;
        public static final int profile_photo_dp_download = 2131886413;
        public static final int project_id = 2131886414;
        public static final int purchasedone = 2131886415;
        public static final int rate_app = 2131886416;
        public static final int rate_us = 2131886417;
        public static final int rate_us_5_star = 2131886418;
        public static final int recent = 2131886419;
        public static final int reels_photo_video_download = 2131886420;
        public static final int reels_photos = 2131886421;
        public static final int removeads = 2131886422;
        public static final int select_story_to_download = 2131886431;
        public static final int select_the_desigred = 2131886432;
        public static final int servicediss = 2131886433;
        public static final int servicetime = 2131886434;
        public static final int share_app = 2131886435;
        public static final int something_went_wrong = 2131886436;
        public static final int somthing = 2131886437;
        public static final int story = 2131886439;
        public static final int str_continue = 2131886440;
        public static final int str_default = 2131886441;
        public static final int sub_details = 2131886442;
        public static final int submit = 2131886443;
        public static final int subscription_notice_short = 2131886444;
        public static final int subscription_notices = 2131886445;
        public static final int tap_to_reload = 2131886446;
        public static final int terms = 2131886447;
        public static final int terms_link = 2131886448;
        public static final int the_website_you_will_login_is = 2131886449;
        public static final int there_are_no_email_app = 2131886450;
        public static final int this_media_is_not_from_the = 2131886451;
        public static final int title_activity_in_app = 2131886452;
        public static final int try_again = 2131886453;
        public static final int try_again_share_error = 2131886454;
        public static final int try_method_2_before_login = 2131886455;
        public static final int unlock_bulk_download = 2131886456;
        public static final int urlerr = 2131886457;
        public static final int video_not_loaded = 2131886458;
        public static final int view_full_dp = 2131886459;
        public static final int wait_loading_msg = 2131886460;
        public static final int watch_a_short_video_ad = 2131886461;
        public static final int watch_ad = 2131886462;
        public static final int we_are_working_hard_to_provide_a_better = 2131886464;
        public static final int you_are_already_subscribed = 2131886465;
        public static final int youhavealready = 2131886466;
        public static final int your_feedback_is_important = 2131886467;
        public static final int your_login_is_completely_secure = 2131886468;
        public static final int yourasrediss = 2131886469;
        public static final int z_to_a = 2131886470;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951624;
        public static final int AppTheme_AdAttribution = 2131951625;
        public static final int AppTheme_AppBarOverlay = 2131951626;
        public static final int AppTheme_NoActionBar = 2131951627;
        public static final int AppTheme_PopupOverlay = 2131951628;
        public static final int MyDialogStyle = 2131951910;
        public static final int NoActionBar = 2131951911;
        public static final int RatingBar = 2131951926;
        public static final int Theme_Transparent = 2131952144;
        public static final int bottomSheetDialogTheme = 2131952400;
        public static final int dialog = 2131952401;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ExpandableTextView_animation_duration = 0;
        public static final int TemplateView_gnt_template_type = 0;
        public static final int TouchImageView_zoom_enabled = 0;
        public static final int[] ExpandableTextView = {R.attr.animation_duration};
        public static final int[] TemplateView = {R.attr.gnt_template_type};
        public static final int[] TouchImageView = {R.attr.zoom_enabled};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132082690;
        public static final int provider_paths = 2132082691;

        private xml() {
        }
    }
}
