package com.lannoria.ydjd.sdk;

public final class R {
    public static final class attr {
        /**
         * 如果设置，浪潮的最上边颜色
         */
        public static final int above_wave_color = 0x7f010000;
        /**
         * 如果设置，浪潮的最下边颜色
         */
        public static final int blow_wave_color = 0x7f010001;
        public static final int progress = 0x7f010002;
        public static final int waveViewStyle = 0x7f010006;
        public static final int strokeGradientTextViewStyle = 0x7f010007;
        public static final int gtv_center_color = 0x7f01000a;
        /**
         * 如果设置，渐变TextView的终点color
         */
        public static final int gtv_end_color = 0x7f01000b;
        public static final int gtv_gradient = 0x7f01000d;
        public static final int gtv_start_color = 0x7f010009;
        public static final int gtv_stroke_color = 0x7f010008;
        /**
         * 如果设置，渐变TextView的渐变框宽度
         */
        public static final int gtv_stroke_width = 0x7f01000c;

        public static final int textSize = 0x7f01000e;
        public static final int padding = 0x7f01000f;
        public static final int animDuration = 0x7f010010;
        public static final int scrollDuration = 0x7f010011;
        public static final int textColor = 0x7f010012;
        public static final int fa_icon = 0x7f010013;

        public static final int wave_length = 0x7f010003;
        public static final int wave_height = 0x7f010004;
        public static final int wave_hz = 0x7f010005;

    }

    public static final class color {
        public static final int cy_yellow = 0x7f050002;
        public static final int cy_yellow2 = 0x7f050003;
        public static final int cydt_white = 0x7f050000;
        public static final int cydt_white1 = 0x7f050001;
        public static final int bbutton_inverse = 0x7f050004;
        public static final int gc_green = 0x7f050005;
        public static final int gc_light_green = 0x7f050006;
        public static final int gc_white = 0x7f050007;
        public static final int gc_gray = 0x7f050008;
        public static final int gc_black = 0x7f050009;
    }

    public static final class dimen {
        /* Cy Client dimens
	         */
        public static final int cy_text_size_24 = 0x7f060000;
        public static final int cy_text_size_30 = 0x7f060001;
        public static final int cy_text_size_34 = 0x7f060002;
    }

    public static final class drawable {
        public static final int cy_bg_dialog = 0x7f020001;
        public static final int cy_bg_dialog_decorated = 0x7f020002;
        public static final int cy_bg_dialog_decorated_content_high = 0x7f020003;
        public static final int cy_bg_dialog_decorated_content_low = 0x7f020004;
        public static final int cy_bg_dialog_decorated_title = 0x7f020005;
        public static final int cy_bg_dialog_top = 0x7f020006;
        public static final int cy_bg_pay_tips = 0x7f020007;
        public static final int cy_bg_progress_download = 0x7f020008;
        public static final int cy_bg_update = 0x7f020009;
        public static final int cy_btn_dialog_green_big_normal = 0x7f02000a;
        public static final int cy_btn_dialog_green_big_pressed = 0x7f02000b;
        public static final int cy_btn_dialog_green_normal = 0x7f02000c;
        public static final int cy_btn_dialog_green_pressed = 0x7f02000d;
        public static final int cy_btn_dialog_negative = 0x7f02000e;
        public static final int cy_btn_dialog_neutral = 0x7f02000f;
        public static final int cy_btn_dialog_positive = 0x7f020010;
        public static final int cy_btn_dialog_yellow_normal = 0x7f020011;
        public static final int cy_btn_dialog_yellow_pressed = 0x7f020012;
        public static final int cy_btn_promote = 0x7f020013;
        public static final int cy_btn_promote_normal = 0x7f020014;
        public static final int cy_btn_promote_pressed = 0x7f020015;
        public static final int cy_btn_update = 0x7f020016;
        public static final int cy_btn_update_finish = 0x7f020017;
        public static final int cy_btn_update_normal = 0x7f020018;
        public static final int cy_btn_update_pressed = 0x7f020019;
        public static final int cy_ic_close_normal = 0x7f02001a;
        public static final int cy_ic_close_pressed = 0x7f02001b;
        public static final int cy_ic_dialog_decorated_finish = 0x7f02001c;
        public static final int cy_ic_dialog_finish = 0x7f02001d;
        public static final int cy_ic_dialog_finish_normal = 0x7f02001e;
        public static final int cy_ic_dialog_finish_pressed = 0x7f02001f;
        public static final int cy_ic_divider = 0x7f020020;
        public static final int cy_ic_pay_tips = 0x7f020021;
        public static final int cy_ic_promote = 0x7f020022;
        public static final int cy_ic_update_finish_normal = 0x7f020023;
        public static final int cy_ic_update_finish_pressed = 0x7f020024;
        public static final int cy_pb_update = 0x7f020025;
        public static final int cy_pb_update_bg = 0x7f020026;
        public static final int cy_pb_update_drawable = 0x7f020027;
        public static final int gc_anim_title = 0x7f020028;
        public static final int gc_arrow_big = 0x7f020029;
        public static final int gc_arrow_little = 0x7f02002a;
        public static final int gc_arrow_text = 0x7f02002b;
        public static final int gc_center_about = 0x7f02002c;
        public static final int gc_center_edit = 0x7f02002d;
        public static final int gc_center_gameshare = 0x7f02002e;
        public static final int gc_center_help = 0x7f02002f;
        public static final int gc_center_look = 0x7f020030;
        public static final int gc_center_online_service = 0x7f020031;
        public static final int gc_center_recharge = 0x7f020032;
        public static final int gc_center_safely = 0x7f020033;
        public static final int gc_center_save = 0x7f020034;
        public static final int gc_center_transaction_details = 0x7f020035;
        public static final int gc_contract_press = 0x7f020036;
        public static final int gc_default_icon = 0x7f020037;
        public static final int gc_drag_hide = 0x7f020038;
        public static final int gc_edit_del = 0x7f020039;
        public static final int gc_exit_share = 0x7f02003a;
        public static final int gc_game_service_tel = 0x7f02003b;
        public static final int gc_gamehall = 0x7f02003c;
        public static final int gc_icon_extend = 0x7f02003d;
        public static final int gc_icon_shrink = 0x7f02003e;
        public static final int gc_member_green = 0x7f02003f;
        public static final int gc_member_yellow = 0x7f020040;
        public static final int gc_more_game = 0x7f020041;
        public static final int gc_notification_icon = 0x7f020042;
        public static final int gc_online_service_logo = 0x7f020043;
        public static final int gc_piccode = 0x7f020044;
        public static final int gc_piccode_refresh = 0x7f020045;
        public static final int gc_recharge_sale = 0x7f020046;
        public static final int gc_recommend_flow_two = 0x7f020047;
        public static final int gc_recommend_hall = 0x7f020048;
        public static final int gc_share_qq = 0x7f020049;
        public static final int gc_share_sina = 0x7f02004a;
        public static final int gc_share_sms = 0x7f02004b;
        public static final int gc_share_weixin_timeline = 0x7f02004c;
        public static final int gc_share_weixinfriend = 0x7f02004d;
        public static final int gc_sound_off = 0x7f02004e;
        public static final int gc_sound_on = 0x7f02004f;
        public static final int gc_start_cmcc = 0x7f020050;
        public static final int gc_start_game = 0x7f020051;
        public static final int gc_start_login = 0x7f020052;
        public static final int gc_start_logo = 0x7f020053;
        public static final int gc_step_focused = 0x7f020054;
        public static final int gc_step_unfocus = 0x7f020055;
        public static final int gc_title_arrow = 0x7f020056;
        public static final int gc_title_exit = 0x7f020057;
        public static final int gc_title_logo = 0x7f020058;
        public static final int gc_user_center = 0x7f020059;
        public static final int gc_window = 0x7f02005a;
    }

    public static final class id {
        public static final int large = 0x7f0a0000;
        public static final int little = 0x7f0a0001;
        public static final int middle = 0x7f0a0002;
        public static final int fast = 0x7f0a0003;
        public static final int normal = 0x7f0a0004;
        public static final int slow = 0x7f0a0005;
        public static final int parentPanel = 0x7f0a0006;
        public static final int content = 0x7f0a0007;
        public static final int topPanel = 0x7f0a0008;
        public static final int tv_title = 0x7f0a0009;
        public static final int iv_finish = 0x7f0a000a;
        public static final int buttonPanel = 0x7f0a000b;
        public static final int buttonPanel1 = 0x7f0a000c;
        public static final int button2 = 0x7f0a000d;
        public static final int button1 = 0x7f0a000e;
        public static final int button0 = 0x7f0a000f;
        public static final int scrollView = 0x7f0a0010;
        public static final int contentPanel = 0x7f0a0011;
        public static final int pb_download = 0x7f0a0012;
        public static final int tv_progress = 0x7f0a0013;
        public static final int btn_promote = 0x7f0a0014;
        public static final int iv_content = 0x7f0a0015;
        public static final int rel_update = 0x7f0a0016;
        public static final int btn_update = 0x7f0a0017;
        public static final int tv_update = 0x7f0a0018;
        public static final int pb_update = 0x7f0a0019;
        public static final int tv_announcement = 0x7f0a001a;
        public static final int astv_tips = 0x7f0a001b;
        public static final int tv_tips = 0x7f0a001c;
        public static final int wave_view = 0x7f0a001d;
        public static final int layout = 0x7f0a001e;
        public static final int lblText = 0x7f0a001f;

    }

    public static final class layout {
        public static final int cy_dialog = 0x7f030000;
        public static final int cy_dialog_download = 0x7f030001;
        public static final int cy_dialog_promote = 0x7f030002;
        public static final int cy_dialog_update = 0x7f030003;
        public static final int cy_layout_pay_tips = 0x7f030004;
        public static final int cy_notification_umeng = 0x7f030005;
        public static final int cy_pb_wave = 0x7f030006;
        public static final int font_awesome_text = 0x7f030007;

    }

    public static final class plurals {
        public static final int notif_summary_active = 0x7f080000;
        public static final int notif_summary_waiting = 0x7f080001;
    }

    public static final class raw {
        public static final int opening_sound = 0x7f040000;
    }

    public static final class string {
        public static final int permlab_downloadManager = 0x7f070000;
        public static final int permdesc_downloadManager = 0x7f070001;
        public static final int permlab_downloadManagerAdvanced = 0x7f070002;
        public static final int permdesc_downloadManagerAdvanced = 0x7f070003;
        public static final int permlab_downloadCompletedIntent = 0x7f070004;
        public static final int permdesc_downloadCompletedIntent = 0x7f070005;
        public static final int permlab_downloadCacheNonPurgeable = 0x7f070006;
        public static final int permdesc_downloadCacheNonPurgeable = 0x7f070007;
        public static final int permlab_accessAllDownloads = 0x7f070008;
        public static final int permdesc_accessAllDownloads = 0x7f070009;
        public static final int permlab_seeAllExternal = 0x7f070018;
        public static final int permdesc_seeAllExternal = 0x7f070019;
        public static final int permlab_downloadWithoutNotification = 0x7f07001a;
        public static final int permdesc_downloadWithoutNotification = 0x7f07001b;
        public static final int download_running_percent = 0x7f070024;
        public static final int download_title = 0x7f070025;
        public static final int no_downloads = 0x7f070026;
        public static final int missing_title = 0x7f070027;
        public static final int download_menu_sort_by_size = 0x7f070028;
        public static final int download_menu_sort_by_date = 0x7f070029;
        public static final int download_paused = 0x7f07002a;
        public static final int download_success = 0x7f07002b;
        public static final int dialog_title_not_available = 0x7f07002c;
        public static final int dialog_failed_body = 0x7f07002d;
        public static final int dialog_paused_body = 0x7f07002f;
        public static final int dialog_running_body = 0x7f07002e;
        public static final int dialog_title_queued_body = 0x7f070030;
        public static final int dialog_queued_body = 0x7f070031;
        public static final int dialog_file_missing_body = 0x7f070032;
        public static final int dialog_insufficient_space_on_external = 0x7f070033;
        public static final int dialog_insufficient_space_on_cache = 0x7f070034;
        public static final int dialog_cannot_resume = 0x7f070035;
        public static final int dialog_file_already_exists = 0x7f070036;
        public static final int dialog_media_not_found = 0x7f070037;
        public static final int keep_queued_download = 0x7f07003c;
        public static final int pause_download = 0x7f07003a;
        public static final int resume_download = 0x7f07003b;
        public static final int delete_download = 0x7f070039;
        public static final int remove_download = 0x7f070038;
        public static final int deselect_all = 0x7f07003f;
        public static final int cancel_running_download = 0x7f07003d;
        public static final int retry_download = 0x7f07003e;
        public static final int button_queue_for_wifi = 0x7f070014;
        public static final int button_cancel_download = 0x7f070015;
        public static final int button_start_now = 0x7f070016;
        public static final int app_label = 0x7f070017;
        public static final int root_downloads = 0x7f070020;
        public static final int download_queued = 0x7f070021;
        public static final int download_running = 0x7f070022;
        public static final int download_error = 0x7f070023;
        public static final int download_percent = 0x7f07001d;
        public static final int download_remaining = 0x7f07001e;
        public static final int download_no_application_title = 0x7f07001f;
        public static final int download_unknown_title = 0x7f07000a;
        public static final int notification_filename_separator = 0x7f07000b;
        public static final int notification_filename_extras = 0x7f07000c;
        public static final int notification_download_complete = 0x7f07000d;
        public static final int notification_download_failed = 0x7f07000e;
        public static final int notification_need_wifi_for_size = 0x7f07000f;
        public static final int wifi_required_title = 0x7f070010;
        public static final int wifi_required_body = 0x7f070011;
        public static final int wifi_recommended_title = 0x7f070012;
        public static final int wifi_recommended_body = 0x7f070013;
        public static final int notification_paused_in_background = 0x7f07001c;
        public static final int app_name = 0x7f070040;
        public static final int network_retry_message = 0x7f070041;
        public static final int network_retry_title = 0x7f070042;
        public static final int network_retry = 0x7f070043;
        public static final int settings = 0x7f070044;
        public static final int sms_gateway_null = 0x7f070045;
        public static final int cy_dialog_button1 = 0x7f070046;
        public static final int cy_dialog_button2 = 0x7f070047;
        public static final int cy_dialog_title = 0x7f070048;
        public static final int cy_download_failed = 0x7f070049;
        public static final int cy_download_file_miss = 0x7f07004a;
        public static final int cy_install_game_failed = 0x7f07004b;
        public static final int cy_game_coin = 0x7f07004c;
        public static final int cy_sdk_pay_tips = 0x7f07004d;
        public static final int cy_sms_pay_tips = 0x7f07004e;
        public static final int cy_exchange_tips = 0x7f07004f;
        public static final int exit_key = 0x7f070050;
        public static final int cy_umeng_open_drawer = 0x7f070051;
        public static final int cy_umneg_click_index = 0x7f070052;
        public static final int cy_umeng_click_others = 0x7f070053;
        public static final int cy_umeng_click_iv_control = 0x7f070054;
        public static final int cy_btn_update_now = 0x7f070055;
        public static final int cy_btn_play_now = 0x7f070056;
        public static final int cy_update_play_tips = 0x7f070057;
        public static final int cy_update_cancel_tips = 0x7f070058;
        public static final int cy_network_error = 0x7f070059;
        public static final int cy_network_parse_error = 0x7f07005a;
        public static final int g_class_name = 0x7f07005b;
    }

    public static final class style {
        public static final int Cy_TextView_Shadow = 0x7f090000;
        public static final int Cy_TextView_Shadow2 = 0x7f090001;
        public static final int Cy_StrokeGradient_TextView1 = 0x7f090002;
        public static final int Cy_StrokeGradient_TextView2 = 0x7f090003;

    }

    public static final class styleable {
        /**
         * Attributes for a StrokeGradient TextView
         */
        public static final int[] StrokeGradientTextView = {
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
                0x7f01000d
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#gtv_gradient}
         * attribute's value can be found in the {@link #StrokeGradientTextView} array.
         */
        public static final int StrokeGradientTextView_gtv_gradient = 0x00000005;
        /**
         * <p>This symbol is the offset where the {@link R.attr#gtv_end_color}
         * attribute's value can be found in the {@link #StrokeGradientTextView} array.
         */
        public static final int StrokeGradientTextView_gtv_end_color = 0x00000003;
        /**
         * <p>This symbol is the offset where the {@link R.attr#gtv_center_color}
         * attribute's value can be found in the {@link #StrokeGradientTextView} array.
         */
        public static final int StrokeGradientTextView_gtv_center_color = 0x00000002;
        /**
         * <p>This symbol is the offset where the {@link R.attr#gtv_stroke_color}
         * attribute's value can be found in the {@link #StrokeGradientTextView} array.
         */
        public static final int StrokeGradientTextView_gtv_stroke_color = 0x00000000;
        /**
         * <p>This symbol is the offset where the {@link R.attr#gtv_stroke_width}
         * attribute's value can be found in the {@link #StrokeGradientTextView} array.
         */
        public static final int StrokeGradientTextView_gtv_stroke_width = 0x00000004;
        /**
         * <p>This symbol is the offset where the {@link R.attr#gtv_start_color}
         * attribute's value can be found in the {@link #StrokeGradientTextView} array.
         */
        public static final int StrokeGradientTextView_gtv_start_color = 0x00000001;
        /**
         * Attributes for a FontAwesomeText
         */
        public static final int[] FontAwesomeText = {
                0x01010095, 0x01010098, 0x7f010013
        };
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#textColor}
         * attribute's value can be found in the {@link #FontAwesomeText} array.
         */
        public static final int FontAwesomeText_android_textColor = 1;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#textSize}
         * attribute's value can be found in the {@link #FontAwesomeText} array.
         */
        public static final int FontAwesomeText_android_textSize = 0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#fa_icon}
         * attribute's value can be found in the {@link #FontAwesomeText} array.
         */
        public static final int FontAwesomeText_fa_icon = 2;
        public static final int[] autoScrollHeight = {
                0x7f01000e, 0x7f01000f, 0x7f010010,
                0x7f010011, 0x7f010012
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#scrollDuration}
         * attribute's value can be found in the {@link #autoScrollHeight} array.
         */
        public static final int autoScrollHeight_scrollDuration = 0x00000003;
        /**
         * <p>This symbol is the offset where the {@link R.attr#animDuration}
         * attribute's value can be found in the {@link #autoScrollHeight} array.
         */
        public static final int autoScrollHeight_animDuration = 0x00000002;
        /**
         * <p>This symbol is the offset where the {@link R.attr#padding}
         * attribute's value can be found in the {@link #autoScrollHeight} array.
         */
        public static final int autoScrollHeight_padding = 0x00000001;
        /**
         * <p>This symbol is the offset where the {@link R.attr#textColor}
         * attribute's value can be found in the {@link #autoScrollHeight} array.
         */
        public static final int autoScrollHeight_textColor = 0x00000004;
        /**
         * <p>This symbol is the offset where the {@link R.attr#textSize}
         * attribute's value can be found in the {@link #autoScrollHeight} array.
         */
        public static final int autoScrollHeight_textSize = 0x00000000;
        public static final int[] Themes = {
                0x7f010006, 0x7f010007
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#strokeGradientTextViewStyle}
         * attribute's value can be found in the {@link #Themes} array.
         */
        public static final int Themes_strokeGradientTextViewStyle = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#waveViewStyle}
         * attribute's value can be found in the {@link #Themes} array.
         */
        public static final int Themes_waveViewStyle = 0;
        /**
         * Attributes that can be used with a WaveView.
         *
         * @see #WaveView_above_wave_color
         * @see #WaveView_blow_wave_color
         * @see #WaveView_progress
         * @see #WaveView_wave_height
         * @see #WaveView_wave_hz
         * @see #WaveView_wave_length
         */
        public static final int[] WaveView = {
                0x7f010000, 0x7f010001, 0x7f010002,
                0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#above_wave_color}
         * attribute's value can be found in the {@link #WaveView} array.
         */
        public static final int WaveView_above_wave_color = 0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#blow_wave_color}
         * attribute's value can be found in the {@link #WaveView} array.
         */
        public static final int WaveView_blow_wave_color = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#progress}
         * attribute's value can be found in the {@link #WaveView} array.
         */
        public static final int WaveView_progress = 2;
        /**
         * <p>This symbol is the offset where the {@link R.attr#wave_height}
         * attribute's value can be found in the {@link #WaveView} array.
         */
        public static final int WaveView_wave_height = 4;
        /**
         * <p>This symbol is the offset where the {@link R.attr#wave_hz}
         * attribute's value can be found in the {@link #WaveView} array.
         */
        public static final int WaveView_wave_hz = 5;
        /**
         * <p>This symbol is the offset where the {@link R.attr#wave_length}
         * attribute's value can be found in the {@link #WaveView} array.
         */
        public static final int WaveView_wave_length = 3;
    };
}
