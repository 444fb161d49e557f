package com.galvotor.barfiangasht;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int anim_toolbar_title = 0x7f01000c;
        public static int down = 0x7f01001d;
        public static int enter = 0x7f01001e;
        public static int exit = 0x7f01001f;

        public static int fade_in = 0x7f010020;
        public static int fade_out = 0x7f010021;
        public static int slider_down = 0x7f010032;
        public static int slider_up = 0x7f010033;

        public static int up = 0x7f010034;
    }

    public static final class color {
        private color() {}

        public static int back_layout = 0x7f05001d;
        public static int black = 0x7f050022;
        public static int black_icon = 0x7f050023;
        public static int black_medium = 0x7f050024;
        public static int blue = 0x7f050025;

        public static int card_back = 0x7f050030;
        public static int colorPrimary = 0x7f050035;
        public static int colorPrimaryVariant = 0x7f050036;

        public static int gray = 0x7f050065;
        public static int gray_dark = 0x7f050066;

        public static int gray_light = 0x7f050067;
        public static int green = 0x7f050068;
        public static int purple_200 = 0x7f050304;

        public static int purple_500 = 0x7f050305;
        public static int purple_700 = 0x7f050306;
        public static int red = 0x7f050307;

        public static int service_text_color = 0x7f05030e;
        public static int teal_200 = 0x7f050315;

        public static int teal_700 = 0x7f050316;
        public static int white = 0x7f050319;

        public static int white_medium = 0x7f05031a;
        public static int yellow = 0x7f05031b;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 0x7f060051;
        public static int activity_vertical_margin = 0x7f060052;

        public static int arrow_size = 0x7f060054;

        public static int fab_margin = 0x7f060093;

        public static int nav_header_height = 0x7f060310;
        public static int nav_header_vertical_spacing = 0x7f060311;

        public static int new_linear_layout_complete = 0x7f060312;
        public static int new_linear_layout_complete_cash = 0x7f060313;

        public static int normal_font_size = 0x7f060314;
        public static int original_lienar_layout_height = 0x7f060324;

        public static int standard_padding = 0x7f060325;

        public static int standard_padding_small = 0x7f060326;
        public static int timertextsize = 0x7f06032b;
    }

    public static final class drawable {
        private drawable() {}

        public static int baseline_login_24 = 0x7f07007a;
        public static int bg_btn_outline_circle = 0x7f07007b;
        public static int bg_btn_outline_primary_pill = 0x7f07007c;
        public static int bg_btn_primary_pill = 0x7f07007d;
        public static int bg_routing_dash = 0x7f07007e;
        public static int bg_soft_primary_rounded = 0x7f07007f;

        public static int count_cirlce_shape = 0x7f070088;
        public static int ic_about_us = 0x7f07008e;
        public static int ic_account_auth = 0x7f07008f;
        public static int ic_account_edit = 0x7f070090;
        public static int ic_arrow_back_white_24dp = 0x7f070092;
        public static int ic_arrow_down = 0x7f070093;
        public static int ic_bell = 0x7f070094;
        public static int ic_calender_white = 0x7f070095;
        public static int ic_call = 0x7f070096;
        public static int ic_call_white = 0x7f07009d;
        public static int ic_cash_white = 0x7f07009e;
        public static int ic_circle_close = 0x7f07009f;
        public static int ic_close_white = 0x7f0700a2;
        public static int ic_destination = 0x7f0700a3;
        public static int ic_dont_accept = 0x7f0700a4;
        public static int ic_edit_black = 0x7f0700a5;
        public static int ic_info_black = 0x7f0700a6;
        public static int ic_launcher_background = 0x7f0700a8;
        public static int ic_launcher_foreground = 0x7f0700a9;
        public static int ic_list = 0x7f0700aa;
        public static int ic_list_white = 0x7f0700ab;
        public static int ic_location_off = 0x7f0700ac;
        public static int ic_location_on = 0x7f0700ad;
        public static int ic_location_white = 0x7f0700ae;
        public static int ic_log_nobat = 0x7f0700af;
        public static int ic_logout = 0x7f0700b0;
        public static int ic_new_service = 0x7f0700b8;
        public static int ic_notification = 0x7f0700b9;
        public static int ic_origin = 0x7f0700ba;
        public static int ic_path_white = 0x7f0700bb;
        public static int ic_person = 0x7f0700bc;
        public static int ic_remove_white = 0x7f0700bd;
        public static int ic_report = 0x7f0700be;
        public static int ic_setting = 0x7f0700c0;
        public static int ic_switch_btn = 0x7f0700c1;
        public static int ic_tick_white = 0x7f0700c2;
        public static int ic_version_update = 0x7f0700c3;
        public static int ic_warning = 0x7f0700c4;
        public static int ic_wifi_off = 0x7f0700c5;
        public static int ic_wifi_on = 0x7f0700c6;
        public static int ic_wrong = 0x7f0700c7;
        public static int logo = 0x7f0700c9;
        public static int person_icon = 0x7f070112;
        public static int shape_button = 0x7f070113;
        public static int switch_thumb_false = 0x7f070114;
        public static int switch_thumb_true = 0x7f070115;
        public static int thumb = 0x7f070117;
        public static int track = 0x7f07011b;
    }

    public static final class font {
        private font() {}

        public static int iran = 0x7f080000;
        public static int irsans = 0x7f080001;
        public static int irsansb = 0x7f080002;
    }

    public static final class id {
        private id() {}

        public static int Btn_login = 0x7f090003;
        public static int Btn_update_user = 0x7f090004;
        public static int Et_km = 0x7f09000a;
        public static int Et_notes_driver = 0x7f09000b;
        public static int Et_sign_code = 0x7f09000c;
        public static int Im_close = 0x7f090010;
        public static int Tv_title = 0x7f090021;
        public static int Tv_title_toast = 0x7f090022;
        public static int appbar = 0x7f090069;
        public static int badge_icon_container = 0x7f090072;
        public static int btnBackRouting = 0x7f09007f;
        public static int btn_get_data = 0x7f090080;
        public static int btn_view_route = 0x7f090081;
        public static int card_call_personel = 0x7f090087;
        public static int card_cancel_service = 0x7f090088;
        public static int card_cash_driver = 0x7f090089;
        public static int card_fa = 0x7f09008a;
        public static int card_finish_service = 0x7f09008b;
        public static int card_in_nobat = 0x7f09008c;
        public static int card_reserve_service = 0x7f09008d;
        public static int card_run_service = 0x7f09008e;
        public static int card_show_driver = 0x7f09008f;
        public static int card_show_info = 0x7f090090;
        public static int card_show_on_map = 0x7f090091;
        public static int card_show_price = 0x7f090092;
        public static int card_status_state = 0x7f090093;
        public static int card_type_service = 0x7f090094;
        public static int drawer_layout = 0x7f0900d8;
        public static int fragment_container = 0x7f0900fa;
        public static int group1 = 0x7f090104;
        public static int group4 = 0x7f090105;
        public static int image_alert = 0x7f090117;
        public static int img_call = 0x7f090118;
        public static int img_cancel_service = 0x7f090119;
        public static int img_delete_message = 0x7f09011a;
        public static int img_destination = 0x7f09011b;
        public static int img_driver = 0x7f09011c;
        public static int img_edit = 0x7f09011d;
        public static int img_gps = 0x7f09011e;
        public static int img_info = 0x7f09011f;
        public static int img_nobat = 0x7f090120;
        public static int img_origin = 0x7f090121;
        public static int img_rel_show_prices = 0x7f090122;
        public static int layout_optimized_info = 0x7f090130;
        public static int linear_1 = 0x7f090137;
        public static int linear_call = 0x7f090138;
        public static int linear_data_driver = 0x7f090139;
        public static int linear_date = 0x7f09013a;
        public static int linear_deleted = 0x7f09013b;
        public static int linear_left = 0x7f09013c;
        public static int linear_message_text = 0x7f09013d;
        public static int linear_name_office = 0x7f09013e;
        public static int linear_no_data = 0x7f09013f;
        public static int linear_refresh = 0x7f090140;
        public static int linear_report_total = 0x7f090141;
        public static int linear_right = 0x7f090142;
        public static int linear_search = 0x7f090143;
        public static int linear_set_confirm = 0x7f090144;
        public static int linear_show_btn = 0x7f090145;
        public static int linear_show_progress = 0x7f090146;
        public static int main = 0x7f09014a;
        public static int mobile = 0x7f090168;
        public static int nav_aboutUs = 0x7f090189;
        public static int nav_edit_user = 0x7f09018a;
        public static int nav_list_service = 0x7f09018b;
        public static int nav_reportPrice = 0x7f09018c;
        public static int nav_settings = 0x7f09018d;
        public static int nav_supportCall = 0x7f09018e;
        public static int nav_view = 0x7f09018f;
        public static int password = 0x7f0901bd;
        public static int personel_pic = 0x7f0901c3;
        public static int progressBarRouting = 0x7f0901ca;
        public static int progress_change_status = 0x7f0901cb;
        public static int progress_del_message = 0x7f0901cd;
        public static int progress_login = 0x7f0901cf;
        public static int progress_splash = 0x7f0901d0;
        public static int progress_update_user = 0x7f0901d1;
        public static int re_password = 0x7f0901d4;
        public static int recyclerView_cash = 0x7f0901d6;
        public static int recyclerview_list_service_reserve = 0x7f0901d7;
        public static int recyclerview_list_service_run = 0x7f0901d8;
        public static int recyclerview_list_service_tasvie = 0x7f0901d9;
        public static int recyclerview_list_service_tasvie_no = 0x7f0901da;
        public static int recyclerview_notification_list = 0x7f0901db;
        public static int rel_active = 0x7f0901dc;
        public static int rel_bell = 0x7f0901dd;
        public static int rel_cancel_service = 0x7f0901de;
        public static int rel_change_status = 0x7f0901df;
        public static int rel_confirm_service = 0x7f0901e0;
        public static int rel_date_info = 0x7f0901e1;
        public static int rel_destination = 0x7f0901e2;
        public static int rel_info = 0x7f0901e3;
        public static int rel_no_active = 0x7f0901e4;
        public static int rel_origin_view = 0x7f0901e5;
        public static int rel_personel_info = 0x7f0901e6;
        public static int rel_price_info = 0x7f0901e7;
        public static int rel_show_prices = 0x7f0901e8;
        public static int rel_time_info = 0x7f0901e9;
        public static int rel_time_service = 0x7f0901ea;
        public static int rel_unconfirm_service = 0x7f0901eb;
        public static int routing_container = 0x7f0901f3;
        public static int switch_status_state = 0x7f090233;
        public static int tabLayout = 0x7f090234;
        public static int text_input_km = 0x7f09024c;
        public static int text_input_sign_code = 0x7f09024d;
        public static int toolbar = 0x7f09025b;
        public static int tvErrorRouting = 0x7f09026a;
        public static int tvTitleRouting = 0x7f09026b;
        public static int tv_btn = 0x7f09026c;
        public static int tv_change_status = 0x7f09026d;
        public static int tv_customer_name = 0x7f09026e;
        public static int tv_date_message = 0x7f09026f;
        public static int tv_date_service = 0x7f090270;
        public static int tv_date_tasvie = 0x7f090271;
        public static int tv_day_farsi = 0x7f090272;
        public static int tv_description = 0x7f090273;
        public static int tv_destination = 0x7f090274;
        public static int tv_driver_car = 0x7f090275;
        public static int tv_gps_check = 0x7f090276;
        public static int tv_info_name = 0x7f090277;
        public static int tv_internet_check = 0x7f090278;
        public static int tv_left = 0x7f090279;
        public static int tv_mandeh_hesab = 0x7f09027a;
        public static int tv_mandeh_hesab_new = 0x7f09027b;
        public static int tv_mandeh_hesab_old = 0x7f09027c;
        public static int tv_name_driver = 0x7f09027d;
        public static int tv_name_office = 0x7f09027e;
        public static int tv_no_message = 0x7f09027f;
        public static int tv_origin = 0x7f090280;
        public static int tv_personel_name = 0x7f090281;
        public static int tv_price_service = 0x7f090282;
        public static int tv_rel_show_prices = 0x7f090283;
        public static int tv_right = 0x7f090284;
        public static int tv_routing_points = 0x7f090285;
        public static int tv_routing_summary = 0x7f090286;
        public static int tv_status_service = 0x7f090287;
        public static int tv_text_message = 0x7f090288;
        public static int tv_text_nobat = 0x7f090289;
        public static int tv_time_end = 0x7f09028a;
        public static int tv_time_finish_d = 0x7f09028b;
        public static int tv_time_message = 0x7f09028c;
        public static int tv_time_start = 0x7f09028d;
        public static int tv_time_start_d = 0x7f09028e;
        public static int tv_title = 0x7f09028f;
        public static int tv_titr_date = 0x7f090290;
        public static int tv_total_all_price = 0x7f090291;
        public static int tv_total_price = 0x7f090292;
        public static int tv_total_price_commission = 0x7f090293;
        public static int tv_total_price_pay = 0x7f090294;
        public static int tv_total_price_service = 0x7f090295;
        public static int tv_total_price_tasvie = 0x7f090296;
        public static int tv_type_service = 0x7f090297;
        public static int tv_versionApp = 0x7f090298;
        public static int user_name = 0x7f09029e;
        public static int view1 = 0x7f0902a1;
        public static int view2 = 0x7f0902a2;
        public static int viewPager = 0x7f0902a3;
        public static int webViewRouting = 0x7f0902ac;
    }

    public static final class layout {
        private layout() {}

        public static int activity_cash = 0x7f0c001c;
        public static int activity_edit_user = 0x7f0c001d;
        public static int activity_login = 0x7f0c001e;
        public static int activity_main = 0x7f0c001f;
        public static int activity_notification_list = 0x7f0c0020;
        public static int activity_routing_webview = 0x7f0c0021;
        public static int activity_services = 0x7f0c0022;
        public static int activity_splash = 0x7f0c0023;
        public static int alert_message = 0x7f0c0024;
        public static int alert_notes_service = 0x7f0c0025;
        public static int appbar_main = 0x7f0c0026;
        public static int content_main = 0x7f0c0027;

        public static int custom_toast = 0x7f0c0029;
        public static int dialog_support = 0x7f0c003a;
        public static int fragment_finish = 0x7f0c003b;
        public static int fragment_reserve = 0x7f0c003c;
        public static int fragment_run = 0x7f0c003d;
        public static int fragment_tasvie = 0x7f0c003e;
        public static int fragment_tasvie_no = 0x7f0c003f;
        public static int item_cash = 0x7f0c0042;
        public static int item_list_service = 0x7f0c0043;
        public static int item_notification_list = 0x7f0c0044;
        public static int nav_header_main = 0x7f0c0078;
        public static int toolbar_layout = 0x7f0c008d;
    }

    public static final class menu {
        private menu() {}

        public static int activity_main_drawer = 0x7f0e0000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0001;
    }

    public static final class raw {
        private raw() {}

        public static int noti_sound = 0x7f110000;
        public static int service_sound = 0x7f110001;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f12001d;

        public static int hello_blank_fragment = 0x7f120036;
        public static int nav_header_desc = 0x7f12009e;

        public static int nav_header_subtitle = 0x7f12009f;
        public static int nav_header_title = 0x7f1200a0;
        public static int navigation_drawer_close = 0x7f1200a1;

        public static int navigation_drawer_open = 0x7f1200a2;
    }

    public static final class style {
        private style() {}

        public static int AppTabLayout = 0x7f13000b;
        public static int AppTabTextAppearance = 0x7f13000c;

        public static int AppTheme_AppBarOverlay = 0x7f13000d;
        public static int AppTheme_PopupOverlay = 0x7f13000e;

        public static int Base_Theme_BarfianGasht = 0x7f13005d;
        public static int DialogAnimationFade = 0x7f130127;

        public static int TableHeader = 0x7f1301c9;
        public static int TableValue = 0x7f1301ca;

        public static int Theme_BarfianGasht = 0x7f13025e;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
    }
}
