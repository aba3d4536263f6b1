package dallevan.application.quiz.youngfootballplayer;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int mapType=0x7f010003;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
        /** <p>Controls whether shadow effect styling is enabled.
         */
        public static final int shadowEnabled=0x7f010011;
        /** <p>Color of the button.
         */
        public static final int buttonColor=0x7f010012;
        /** <p>Color of shadow.
         */
        public static final int shadowColor=0x7f010013;
        /** <p>Height of shadow.
         */
        public static final int shadowHeight=0x7f010014;
        /** <p>Radius of button corner.
         */
        public static final int cornerRadius=0x7f010015;
    }
    public static final class color {
        public static final int background_blue=0x7f040022;
        public static final int background_green=0x7f040021;
        public static final int black=0x7f04002b;
        public static final int blue=0x7f04002c;
        public static final int button_answer_blue=0x7f040028;
        public static final int button_answer_orange=0x7f040029;
        public static final int button_answer_yellow=0x7f040027;
        public static final int button_orange=0x7f040026;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f040032;
        public static final int common_signin_btn_text_light=0x7f040033;
        public static final int dark_blue=0x7f04002d;
        public static final int fbutton_color_alizarin=0x7f04001a;
        public static final int fbutton_color_amethyst=0x7f040012;
        public static final int fbutton_color_asbestos=0x7f04001f;
        public static final int fbutton_color_belize_hole=0x7f040011;
        public static final int fbutton_color_carrot=0x7f040018;
        public static final int fbutton_color_clouds=0x7f04001c;
        public static final int fbutton_color_concrete=0x7f04001e;
        public static final int fbutton_color_emerald=0x7f04000e;
        public static final int fbutton_color_green_sea=0x7f04000d;
        public static final int fbutton_color_midnight_blue=0x7f040015;
        public static final int fbutton_color_nephritis=0x7f04000f;
        public static final int fbutton_color_orange=0x7f040017;
        public static final int fbutton_color_peter_river=0x7f040010;
        public static final int fbutton_color_pomegranate=0x7f04001b;
        public static final int fbutton_color_pumpkin=0x7f040019;
        public static final int fbutton_color_silver=0x7f04001d;
        public static final int fbutton_color_sun_flower=0x7f040016;
        public static final int fbutton_color_transparent=0x7f040020;
        public static final int fbutton_color_turquoise=0x7f04000c;
        public static final int fbutton_color_wet_asphalt=0x7f040014;
        public static final int fbutton_color_wisteria=0x7f040013;
        public static final int fbutton_default_color=0x7f04000a;
        public static final int fbutton_default_shadow_color=0x7f04000b;
        public static final int grid_dark=0x7f04002f;
        public static final int grid_green_even=0x7f040030;
        public static final int grid_green_odd=0x7f040031;
        public static final int information_blue=0x7f040023;
        public static final int information_blue_darker=0x7f040024;
        public static final int information_blue_darkest=0x7f040025;
        public static final int orange=0x7f04002e;
        public static final int white=0x7f04002a;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        /** Default corner radius. 
         */
        public static final int fbutton_default_conner_radius=0x7f080002;
        /** Default padding. 
         */
        public static final int fbutton_default_padding_bottom=0x7f080006;
        public static final int fbutton_default_padding_left=0x7f080003;
        public static final int fbutton_default_padding_right=0x7f080004;
        public static final int fbutton_default_padding_top=0x7f080005;
        /** Default shadow height. 
         */
        public static final int fbutton_default_shadow_height=0x7f080007;
    }

    public static final class drawable {
        public static final int button_blue=0x7f020000;
        public static final int common_signin_btn_icon_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020004;
        public static final int common_signin_btn_icon_disabled_light=0x7f020005;
        public static final int common_signin_btn_icon_focus_dark=0x7f020006;
        public static final int common_signin_btn_icon_focus_light=0x7f020007;
        public static final int common_signin_btn_icon_light=0x7f020008;
        public static final int common_signin_btn_icon_normal_dark=0x7f020009;
        public static final int common_signin_btn_icon_normal_light=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000b;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000c;
        public static final int common_signin_btn_text_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020010;
        public static final int common_signin_btn_text_disabled_light=0x7f020011;
        public static final int common_signin_btn_text_focus_dark=0x7f020012;
        public static final int common_signin_btn_text_focus_light=0x7f020013;
        public static final int common_signin_btn_text_light=0x7f020014;
        public static final int common_signin_btn_text_normal_dark=0x7f020015;
        public static final int common_signin_btn_text_normal_light=0x7f020016;
        public static final int common_signin_btn_text_pressed_dark=0x7f020017;
        public static final int common_signin_btn_text_pressed_light=0x7f020018;
        public static final int divider=0x7f020019;
        public static final int ic_launcher=0x7f02001a;
        public static final int ic_plusone_medium_off_client=0x7f02001b;
        public static final int ic_plusone_small_off_client=0x7f02001c;
        public static final int ic_plusone_standard_off_client=0x7f02001d;
        public static final int ic_plusone_tall_off_client=0x7f02001e;
        public static final int progress_counter=0x7f02001f;
        public static final int selector_answer=0x7f020020;
        public static final int selector_button=0x7f020021;
        public static final int selector_high_score=0x7f020022;
        public static final int selector_high_score_country=0x7f020023;
        public static final int selector_high_score_world=0x7f020024;
        public static final int shape_answer=0x7f020025;
        public static final int shape_answer_correct=0x7f020026;
        public static final int shape_answer_select=0x7f020027;
        public static final int shape_answer_wrong=0x7f020028;
        public static final int shape_button=0x7f020029;
        public static final int shape_button_pressesd=0x7f02002a;
        public static final int shape_high_score=0x7f02002b;
        public static final int shape_high_score_country=0x7f02002c;
        public static final int shape_high_score_country_selected=0x7f02002d;
        public static final int shape_high_score_selected=0x7f02002e;
        public static final int shape_high_score_world=0x7f02002f;
        public static final int shape_high_score_world_selected=0x7f020030;
    }

    public static final class id {
        public static final int btn_back=0x7f050010;
        public static final int btn_cancel=0x7f05003a;
        public static final int btn_high_score=0x7f050018;
        public static final int btn_ok=0x7f050039;
        public static final int btn_play=0x7f050016;
        public static final int btn_quiz_answer_1=0x7f05001d;
        public static final int btn_quiz_answer_2=0x7f05001e;
        public static final int btn_quiz_answer_3=0x7f05001f;
        public static final int btn_quiz_answer_4=0x7f050020;
        public static final int btn_review=0x7f05002d;
        public static final int btn_submit=0x7f05000f;
        public static final int btn_submit_score=0x7f050017;
        public static final int cancel=0x7f050031;
        public static final int edt_username=0x7f050038;
        public static final int frame_ads=0x7f050011;
        public static final int hybrid=0x7f050004;
        public static final int iv_quiz_photo_play=0x7f05001c;
        public static final int list_high_score=0x7f050007;
        public static final int ll_high_score=0x7f050032;
        public static final int ll_main_activity=0x7f050012;
        public static final int ll_my_best_score=0x7f05000d;
        public static final int ll_my_high_score=0x7f050008;
        public static final int ll_popup_username=0x7f050037;
        public static final int message=0x7f05002e;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int progress_bar=0x7f050019;
        public static final int progress_count=0x7f05001a;
        public static final int rate=0x7f05002f;
        public static final int rateLater=0x7f050030;
        public static final int rl_new_best_score=0x7f05002a;
        public static final int satellite=0x7f050002;
        public static final int tb_country_high_score=0x7f050006;
        public static final int tb_world_high_score=0x7f050005;
        public static final int terrain=0x7f050003;
        public static final int tv_1st_choice_correct=0x7f050022;
        public static final int tv_1st_choice_correct_label=0x7f050021;
        public static final int tv_2nd_choice_correct=0x7f050024;
        public static final int tv_2nd_choice_correct_label=0x7f050023;
        public static final int tv_best_score=0x7f050013;
        public static final int tv_country=0x7f050036;
        public static final int tv_my_best_score=0x7f05000e;
        public static final int tv_my_country=0x7f05000c;
        public static final int tv_my_name=0x7f05000a;
        public static final int tv_my_pos=0x7f050009;
        public static final int tv_my_score=0x7f05000b;
        public static final int tv_name=0x7f050034;
        public static final int tv_new_best_score=0x7f05002c;
        public static final int tv_new_best_score_label=0x7f05002b;
        public static final int tv_pos=0x7f050033;
        public static final int tv_quiz_question=0x7f05001b;
        public static final int tv_score=0x7f050035;
        public static final int tv_top_country=0x7f050014;
        public static final int tv_top_world=0x7f050015;
        public static final int tv_total_score=0x7f050028;
        public static final int tv_total_score_label=0x7f050027;
        public static final int tv_wrong=0x7f050026;
        public static final int tv_wrong_label=0x7f050025;
        public static final int vw_seperator_new_best_score=0x7f050029;
    }

    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }

    public static final class layout {
        public static final int activity_high_score=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_play=0x7f030002;
        public static final int activity_result=0x7f030003;
        public static final int activity_review=0x7f030004;
        public static final int appirater=0x7f030005;
        public static final int item_high_score=0x7f030006;
        public static final int item_play=0x7f030007;
        public static final int popup_username=0x7f030008;
    }

    public static final class string {
        public static final int app_name=0x7f06001f;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int back=0x7f060028;
        public static final int best_score=0x7f060020;
        public static final int cancel=0x7f060033;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int country=0x7f06002d;
        public static final int days_before_reminding=0x7f06001d;
        public static final int days_until_prompt=0x7f06001b;
        public static final int enter_username=0x7f060031;
        public static final int first_choice_correct=0x7f060023;
        public static final int high_score=0x7f06002a;
        public static final int image_content_description=0x7f060022;
        public static final int launches_until_prompt=0x7f06001c;
        public static final int market_url=0x7f06001a;
        public static final int name=0x7f06002f;
        public static final int new_best_score=0x7f06002b;
        public static final int ok=0x7f060032;
        public static final int play=0x7f060021;
        public static final int pos=0x7f06002e;
        public static final int rate=0x7f060039;
        public static final int rate_cancel=0x7f06003b;
        public static final int rate_later=0x7f06003a;
        public static final int rate_message=0x7f060038;
        public static final int rate_title=0x7f060037;
        public static final int review=0x7f060027;
        public static final int score=0x7f060030;
        public static final int second_choice_correct=0x7f060024;
        public static final int submit_score=0x7f060029;
        public static final int test_mode=0x7f06001e;
        public static final int top_country=0x7f060035;
        public static final int top_world=0x7f060036;
        public static final int total_score=0x7f060026;
        public static final int world=0x7f06002c;
        public static final int wrong=0x7f060025;
        public static final int your_best=0x7f060034;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        /** Application theme.
         */
        public static final int AppTheme=0x7f090001;
    }

    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a FButton.
         */
        public static final int[] FButton = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015
        };
        public static final int FButton_buttonColor = 1;
        public static final int FButton_cornerRadius = 4;
        public static final int FButton_shadowColor = 2;
        public static final int FButton_shadowHeight = 3;
        public static final int FButton_shadowEnabled = 0;
        /** Attributes that can be used with a MapAttrs.
         */
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
