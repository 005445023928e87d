/*
 * Gives each drawable name an int constant in one flat table; callers read the fields directly,
 * with no methods, no mutable state and no order of use. The values share the prefix 0x7f08 and
 * rise down the file in runs grouped by name prefix (gdt_, ksad_, native_, tt_appdownloader_,
 * ttdownloader_). There are jumps between runs, so the only reliable way to get a value is by its
 * name.
 */
package com.norvivel.online;

/**
 * Final and made only of static constant fields, so nothing can subclass it and the compiler
 * inlines every read into the reading class. After a value changes, classes compiled against the
 * old one keep the old number until they are rebuilt.
 */
public final class drawable {
    /**
     * Private and empty so no instance can be created; all access goes through the static fields.
     */
    private drawable() {}

    /**
     * gdt_bnclose is 0x7f080114 and the next constant is 0x7f080116, so 0x7f080115 has no name in
     * this table. Code that steps from one value to the next by adding 1 would land on an unnamed
     * number.
     */
    public static final int gdt_bnclose = 0x7f080114;

    public static final int gdt_ic_back = 0x7f080116;

    public static final int gdt_ic_browse = 0x7f080117;

    public static final int gdt_ic_download = 0x7f080118;

    public static final int gdt_ic_enter_fullscreen = 0x7f080119;

    public static final int gdt_ic_exit_fullscreen = 0x7f08011a;

    public static final int gdt_ic_express_back_to_port = 0x7f08011b;

    public static final int gdt_ic_express_close = 0x7f08011c;

    public static final int gdt_ic_express_enter_fullscreen = 0x7f08011d;

    public static final int gdt_ic_express_pause = 0x7f08011e;

    public static final int gdt_ic_express_play = 0x7f08011f;

    public static final int gdt_ic_express_volume_off = 0x7f080120;

    public static final int gdt_ic_express_volume_on = 0x7f080121;

    public static final int gdt_ic_gesture_arrow_down = 0x7f080122;

    public static final int gdt_ic_gesture_arrow_right = 0x7f080123;

    public static final int gdt_ic_gesture_hand = 0x7f080124;

    public static final int gdt_ic_native_back = 0x7f080125;

    public static final int gdt_ic_native_download = 0x7f080126;

    public static final int gdt_ic_native_volume_off = 0x7f080127;

    public static final int gdt_ic_native_volume_on = 0x7f080128;

    public static final int gdt_ic_pause = 0x7f080129;

    public static final int gdt_ic_play = 0x7f08012a;

    public static final int gdt_ic_progress_thumb_normal = 0x7f08012b;

    public static final int gdt_ic_replay = 0x7f08012c;

    public static final int gdt_ic_seekbar_background = 0x7f08012d;

    public static final int gdt_ic_seekbar_progress = 0x7f08012e;

    public static final int gdt_ic_video_detail_close = 0x7f08012f;

    public static final int gdt_ic_volume_off = 0x7f080130;

    public static final int gdt_ic_volume_on = 0x7f080131;

    /**
     * From gdt_ic_volume_on at 0x7f080131, the values jump to 0x7f0801d0 here, a step of 0x9f
     * (159), at the start of the ksad_ run. A range check such as value >= 0x7f080114 && value <=
     * 0x7f080131 therefore picks out only the gdt_ entries.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f0801d0;

    public static final int ksad_ad_dislike_gray = 0x7f0801d1;

    public static final int ksad_ad_dislike_white = 0x7f0801d2;

    public static final int ksad_ad_hand = 0x7f0801d3;

    public static final int ksad_ad_live_end = 0x7f0801d4;

    /**
     * This is not the same entry as ksad_default_app_icon further down: this one is 0x7f0801d5 and
     * that one is 0x7f0801dd. Swapping the names changes the value passed on.
     */
    public static final int ksad_api_default_app_icon = 0x7f0801d5;

    public static final int ksad_arrow_left = 0x7f0801d6;

    public static final int ksad_author_icon_bg = 0x7f0801d7;

    public static final int ksad_click_wave_bg = 0x7f0801d8;

    public static final int ksad_compliance_view_bg = 0x7f0801d9;

    public static final int ksad_compliance_white_bg = 0x7f0801da;

    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0801db;

    /**
     * The id table also declares ksad_coupon_dialog_bg, but as 0x7f0902c9, while this one is
     * 0x7f0801dc. Write the class name in front (drawable.ksad_coupon_dialog_bg), because
     * static-importing both classes on demand makes the bare name ambiguous and stops compilation.
     */
    public static final int ksad_coupon_dialog_bg = 0x7f0801dc;

    public static final int ksad_default_app_icon = 0x7f0801dd;

    public static final int ksad_download_progress_mask_bg = 0x7f0801de;

    public static final int ksad_draw_bottom_bg = 0x7f0801df;

    public static final int ksad_draw_card_close = 0x7f0801e0;

    public static final int ksad_draw_card_white_bg = 0x7f0801e1;

    public static final int ksad_draw_concert_light_bg = 0x7f0801e2;

    public static final int ksad_draw_convert_light_press = 0x7f0801e3;

    public static final int ksad_draw_convert_light_unpress = 0x7f0801e4;

    public static final int ksad_draw_convert_normal_bg = 0x7f0801e5;

    public static final int ksad_draw_download_progress = 0x7f0801e6;

    public static final int ksad_feed_app_download_before_bg = 0x7f0801e7;

    public static final int ksad_feed_download_progress = 0x7f0801e8;

    public static final int ksad_feed_immerse_image_bg = 0x7f0801e9;

    public static final int ksad_feed_immerse_video_bg = 0x7f0801ea;

    /**
     * Shares its name with id.ksad_feed_shake_bg (0x7f0902f5) but holds 0x7f0801eb. When only the
     * int is at hand, the prefix 0x7f08 against 0x7f09 is what tells the two apart.
     */
    public static final int ksad_feed_shake_bg = 0x7f0801eb;

    public static final int ksad_feed_webview_bg = 0x7f0801ec;

    public static final int ksad_ic_arrow_right = 0x7f0801ed;

    public static final int ksad_ic_arrow_right_main_color = 0x7f0801ee;

    public static final int ksad_ic_clock = 0x7f0801ef;

    public static final int ksad_ic_clock_grey = 0x7f0801f0;

    public static final int ksad_ic_default_user_avatar = 0x7f0801f1;

    public static final int ksad_ic_fire = 0x7f0801f2;

    public static final int ksad_ic_reflux_recommend = 0x7f0801f3;

    public static final int ksad_ic_rotate_line = 0x7f0801f4;

    public static final int ksad_ic_rotate_phone = 0x7f0801f5;

    public static final int ksad_ic_shake_hand = 0x7f0801f6;

    public static final int ksad_ic_shake_phone = 0x7f0801f7;

    public static final int ksad_icon_auto_close = 0x7f0801f8;

    public static final int ksad_image_player_sweep1 = 0x7f0801f9;

    public static final int ksad_image_player_sweep2 = 0x7f0801fa;

    public static final int ksad_install_dialog_bg = 0x7f0801fb;

    public static final int ksad_install_tips_bg = 0x7f0801fc;

    public static final int ksad_install_tips_bottom_bg = 0x7f0801fd;

    public static final int ksad_install_tips_btn_install_bg = 0x7f0801fe;

    public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0801ff;

    public static final int ksad_install_tips_ic_close = 0x7f080200;

    public static final int ksad_interstitial_actionbar_app_progress = 0x7f080201;

    public static final int ksad_interstitial_btn_bg = 0x7f080202;

    public static final int ksad_interstitial_btn_voice = 0x7f080203;

    public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f080204;

    public static final int ksad_interstitial_close = 0x7f080205;

    public static final int ksad_interstitial_intercept_dialog_bg = 0x7f080206;

    public static final int ksad_interstitial_left_arrow = 0x7f080207;

    public static final int ksad_interstitial_left_slide_bg = 0x7f080208;

    /**
     * id.ksad_interstitial_mute also exists, as 0x7f09031b, while this drawable entry is
     * 0x7f080209. Both are plain ints, so passing one where the other is expected compiles without
     * error yet gives a different number.
     */
    public static final int ksad_interstitial_mute = 0x7f080209;

    public static final int ksad_interstitial_playable_timer_bg = 0x7f08020a;

    public static final int ksad_interstitial_right_arrow = 0x7f08020b;

    public static final int ksad_interstitial_right_slide_bg = 0x7f08020c;

    public static final int ksad_interstitial_toast_bg = 0x7f08020d;

    public static final int ksad_interstitial_toast_logo = 0x7f08020e;

    public static final int ksad_interstitial_unmute = 0x7f08020f;

    public static final int ksad_interstitial_video_play = 0x7f080210;

    public static final int ksad_jinniu_light_sweep = 0x7f080211;

    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f080212;

    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080213;

    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f080214;

    public static final int ksad_live_icon_corner_badge_bg = 0x7f080215;

    public static final int ksad_live_top_back = 0x7f080216;

    public static final int ksad_logo_bg_big_radius = 0x7f080217;

    public static final int ksad_logo_gray = 0x7f080218;

    public static final int ksad_logo_white = 0x7f080219;

    public static final int ksad_main_color_card_bg = 0x7f08021a;

    public static final int ksad_message_toast_2_bg = 0x7f08021b;

    public static final int ksad_message_toast_bg = 0x7f08021c;

    public static final int ksad_native_video_duration_bg = 0x7f08021d;

    public static final int ksad_navi_back_selector = 0x7f08021e;

    public static final int ksad_navi_close_selector = 0x7f08021f;

    /**
     * ksad_navigation_back and ksad_navigation_back_pressed take consecutive values, 0x7f080220
     * and 0x7f080221, as do the close pair below at 0x7f080222 and 0x7f080223. Nothing here ties a
     * pair together, so each must be referenced by its own name.
     */
    public static final int ksad_navigation_back = 0x7f080220;

    public static final int ksad_navigation_back_pressed = 0x7f080221;

    public static final int ksad_navigation_close = 0x7f080222;

    public static final int ksad_navigation_close_pressed = 0x7f080223;

    public static final int ksad_notification_control_btn_bg_checked = 0x7f080224;

    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080225;

    public static final int ksad_notification_default_icon = 0x7f080226;

    public static final int ksad_notification_install_bg = 0x7f080227;

    public static final int ksad_notification_progress = 0x7f080228;

    public static final int ksad_notification_small_icon = 0x7f080229;

    public static final int ksad_page_close = 0x7f08022a;

    public static final int ksad_photo_video_play_icon_2 = 0x7f08022b;

    public static final int ksad_play_again_dialog_img = 0x7f08022c;

    public static final int ksad_play_again_dialog_img_bg = 0x7f08022d;

    public static final int ksad_playable_pre_tips_bg = 0x7f08022e;

    public static final int ksad_reward_apk_stars_divider = 0x7f08022f;

    public static final int ksad_reward_apk_tags_divider = 0x7f080230;

    public static final int ksad_reward_call_bg = 0x7f080231;

    public static final int ksad_reward_card_bg = 0x7f080232;

    public static final int ksad_reward_card_close = 0x7f080233;

    public static final int ksad_reward_card_tag_bg = 0x7f080234;

    public static final int ksad_reward_card_tag_white_bg = 0x7f080235;

    public static final int ksad_reward_deep_task_icon_bg = 0x7f080236;

    public static final int ksad_reward_deep_task_view_bg = 0x7f080237;

    public static final int ksad_reward_follow_add = 0x7f080238;

    public static final int ksad_reward_follow_arrow_down = 0x7f080239;

    public static final int ksad_reward_gift = 0x7f08023a;

    public static final int ksad_reward_install_btn_bg = 0x7f08023b;

    public static final int ksad_reward_jinniu_close = 0x7f08023c;

    public static final int ksad_reward_live_action_bottom_bg = 0x7f08023d;

    public static final int ksad_reward_live_app_download_bg = 0x7f08023e;

    public static final int ksad_reward_live_download_progress = 0x7f08023f;

    public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f080240;

    public static final int ksad_reward_live_end_bottom_bg = 0x7f080241;

    public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f080242;

    public static final int ksad_reward_open_land_page_time_bg = 0x7f080243;

    public static final int ksad_reward_order_card_coupon_divider = 0x7f080244;

    public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f080245;

    public static final int ksad_reward_origrin_live_button_bg = 0x7f080246;

    public static final int ksad_reward_preview_bottom_bg = 0x7f080247;

    public static final int ksad_reward_preview_close = 0x7f080248;

    public static final int ksad_reward_preview_top_gift = 0x7f080249;

    public static final int ksad_reward_preview_topbar_progress = 0x7f08024a;

    public static final int ksad_reward_red_right_arrow = 0x7f08024b;

    public static final int ksad_reward_reflux_recommand = 0x7f08024c;

    public static final int ksad_reward_reflux_title_close = 0x7f08024d;

    public static final int ksad_reward_step_big_icon_forground = 0x7f08024e;

    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f08024f;

    public static final int ksad_reward_step_icon_checked = 0x7f080250;

    public static final int ksad_reward_task_dialog_bg = 0x7f080251;

    public static final int ksad_sdk_logo = 0x7f080252;

    /**
     * The run breaks here: ksad_sdk_logo above is 0x7f080252 and this is 0x7f080254, skipping
     * 0x7f080253. Counting entries therefore does not give the difference of values:
     * ksad_seekbar_btn_slider_gray is two entries after ksad_sdk_logo but 3 higher.
     */
    public static final int ksad_seekbar_btn_slider = 0x7f080254;

    public static final int ksad_seekbar_btn_slider_gray = 0x7f080255;

    public static final int ksad_shake_center_bg = 0x7f080256;

    public static final int ksad_shake_layout_bg = 0x7f080257;

    public static final int ksad_shake_tips_bg = 0x7f080258;

    public static final int ksad_shake_tips_icon_bg = 0x7f080259;

    public static final int ksad_skip_view_bg = 0x7f08025a;

    public static final int ksad_slide_hand = 0x7f08025b;

    public static final int ksad_slide_hand_bg = 0x7f08025c;

    public static final int ksad_splash_actionbar_bg = 0x7f08025d;

    public static final int ksad_splash_bg_slide = 0x7f08025e;

    public static final int ksad_splash_default_bgimg = 0x7f08025f;

    /**
     * Also declared in id as ksad_splash_default_icon with 0x7f090451; the value here is
     * 0x7f080260.
     */
    public static final int ksad_splash_default_icon = 0x7f080260;

    public static final int ksad_splash_endcard_btn_bg = 0x7f080261;

    public static final int ksad_splash_endcard_close = 0x7f080262;

    public static final int ksad_splash_endcard_close_bg = 0x7f080263;

    public static final int ksad_splash_endcard_giftbox = 0x7f080264;

    public static final int ksad_splash_endcard_title = 0x7f080265;

    public static final int ksad_splash_float_white_bg = 0x7f080266;

    public static final int ksad_splash_hand = 0x7f080267;

    public static final int ksad_splash_hand_lb = 0x7f080268;

    public static final int ksad_splash_hand_lt = 0x7f080269;

    public static final int ksad_splash_hand_rb = 0x7f08026a;

    public static final int ksad_splash_hand_rt = 0x7f08026b;

    public static final int ksad_splash_logo = 0x7f08026c;

    public static final int ksad_splash_logo_bg = 0x7f08026d;

    public static final int ksad_splash_mute = 0x7f08026e;

    public static final int ksad_splash_mute_pressed = 0x7f08026f;

    public static final int ksad_splash_side_bg = 0x7f080270;

    public static final int ksad_splash_sound_selector = 0x7f080271;

    public static final int ksad_splash_unmute = 0x7f080272;

    public static final int ksad_splash_unmute_pressed = 0x7f080273;

    public static final int ksad_splash_vplus_close = 0x7f080274;

    public static final int ksad_split_mini_video_close_btn = 0x7f080275;

    public static final int ksad_star_checked = 0x7f080276;

    public static final int ksad_star_half = 0x7f080277;

    public static final int ksad_star_unchecked = 0x7f080278;

    public static final int ksad_tips_card_bg = 0x7f080279;

    public static final int ksad_toast_corner_bg = 0x7f08027a;

    public static final int ksad_toast_text = 0x7f08027b;

    public static final int ksad_video_actionbar_app_progress = 0x7f08027c;

    public static final int ksad_video_actionbar_cover_bg = 0x7f08027d;

    public static final int ksad_video_actionbar_cover_normal = 0x7f08027e;

    public static final int ksad_video_actionbar_cover_pressed = 0x7f08027f;

    public static final int ksad_video_actionbar_h5_bg = 0x7f080280;

    public static final int ksad_video_app_12_bg = 0x7f080281;

    public static final int ksad_video_app_16_bg = 0x7f080282;

    public static final int ksad_video_app_20_bg = 0x7f080283;

    public static final int ksad_video_btn_bg = 0x7f080284;

    public static final int ksad_video_closedialog_bg = 0x7f080285;

    public static final int ksad_video_install_bg = 0x7f080286;

    /**
     * The digits in ksad_video_play_165 and ksad_video_play_176 are part of the names only. Their
     * values are the consecutive 0x7f080287 and 0x7f080288, with no link to 165 or 176.
     */
    public static final int ksad_video_play_165 = 0x7f080287;

    public static final int ksad_video_play_176 = 0x7f080288;

    public static final int ksad_video_player_back_btn = 0x7f080289;

    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08028a;

    public static final int ksad_video_player_fullscreen_btn = 0x7f08028b;

    public static final int ksad_video_player_pause_btn = 0x7f08028c;

    public static final int ksad_video_player_pause_center = 0x7f08028d;

    public static final int ksad_video_player_play_btn = 0x7f08028e;

    /**
     * id.ksad_video_progress holds 0x7f09049d under the same name, while this one is 0x7f08028f.
     * The neighbouring ksad_video_progress_normal is a separate entry at 0x7f080290.
     */
    public static final int ksad_video_progress = 0x7f08028f;

    public static final int ksad_video_progress_normal = 0x7f080290;

    public static final int ksad_video_reward_deep_task_icon = 0x7f080291;

    public static final int ksad_video_reward_icon = 0x7f080292;

    public static final int ksad_video_skip_icon = 0x7f080293;

    public static final int ksad_video_sound_close = 0x7f080294;

    public static final int ksad_video_sound_open = 0x7f080295;

    public static final int ksad_video_sound_selector = 0x7f080296;

    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080297;

    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080298;

    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080299;

    public static final int ksad_web_reward_task_img = 0x7f08029a;

    public static final int ksad_web_reward_task_text_bg = 0x7f08029b;

    public static final int ksad_web_tip_bar_close_button = 0x7f08029c;

    /**
     * The ksad_ run ends at 0x7f08029c and the native_ run starts here at 0x7f080304, a gap of
     * 0x68 (104) values.
     */
    public static final int native_border = 0x7f080304;

    public static final int native_close = 0x7f080305;

    public static final int native_msg_background = 0x7f080306;

    public static final int native_msg_button = 0x7f080307;

    public static final int native_msg_empty_button = 0x7f080308;

    public static final int native_msg_full_screen_btn_background = 0x7f080309;

    public static final int native_msg_full_screen_icon_background = 0x7f08030a;

    public static final int native_msg_gif_bg = 0x7f08030b;

    public static final int native_msg_gif_border = 0x7f08030c;

    /**
     * Suffixes such as 11, 1239 and 456 belong to the names only. The values still rise by one per
     * line from 0x7f08030d, so native_plaque_background456_3 is 0x7f080311.
     */
    public static final int native_plaque_background11 = 0x7f08030d;

    public static final int native_plaque_background1239 = 0x7f08030e;

    public static final int native_plaque_background456 = 0x7f08030f;

    public static final int native_plaque_background456_2 = 0x7f080310;

    public static final int native_plaque_background456_3 = 0x7f080311;

    public static final int native_plaque_background8 = 0x7f080312;

    public static final int native_plaque_text_bg456 = 0x7f080313;

    public static final int native_plaque_text_bg7 = 0x7f080314;

    public static final int native_plaque_text_bg9 = 0x7f080315;

    public static final int native_plaque_title9 = 0x7f080316;

    public static final int native_skip_bg = 0x7f080317;

    /**
     * Another jump, from native_skip_bg at 0x7f080317 to 0x7f0803c8 here, 0xb1 (177) apart. The
     * tt_appdownloader_ entries then run by one to 0x7f0803ce.
     */
    public static final int tt_appdownloader_action_bg = 0x7f0803c8;

    public static final int tt_appdownloader_action_new_bg = 0x7f0803c9;

    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0803ca;

    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0803cb;

    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0803cc;

    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0803cd;

    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0803ce;

    /**
     * The ttdownloader_ run begins at 0x7f0803d3, five above the last tt_appdownloader_ value of
     * 0x7f0803ce. Despite their similar prefixes, the two runs are separate ranges and rise by one
     * only within themselves.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f0803d3;

    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0803d4;

    public static final int ttdownloader_bg_button_blue_corner = 0x7f0803d5;

    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0803d6;

    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0803d7;

    public static final int ttdownloader_bg_transparent = 0x7f0803d8;

    public static final int ttdownloader_bg_white_corner = 0x7f0803d9;

    public static final int ttdownloader_dash_line = 0x7f0803da;

    public static final int ttdownloader_icon_back_arrow = 0x7f0803db;

    public static final int ttdownloader_icon_download = 0x7f0803dc;

    /**
     * Last and highest value in the table, 0x7f0803dd, so any number above it with the 0x7f08
     * prefix has no name in this table.
     */
    public static final int ttdownloader_icon_yes = 0x7f0803dd;
}
