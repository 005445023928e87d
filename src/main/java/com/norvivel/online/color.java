/*
 * Maps colour names to int constants that other code reads as plain static fields; there are no
 * methods, no mutable state and no call order. Every value here starts with 0x7f06, while the
 * drawable, id, layout and string tables start with 0x7f08, 0x7f09, 0x7f0c and 0x7f11, so a value
 * from this table never equals one from those.
 */
package com.norvivel.online;

/**
 * Each field is a static final int set from a literal, which makes it a compile-time constant. The
 * compiler copies the number into every class that reads it, so an edited value reaches those
 * classes only after they are recompiled.
 */
public final class color {
    /**
     * Private so the class is never instantiated; it only holds its static fields.
     */
    private color() {}

    /**
     * Every value is below 0x80000000, so each one is a positive int. For example, 0x7f060270 is
     * 2131100272 in decimal. The digits in a name such as ksad_black_alpha20 have no arithmetic
     * link to its value, 0x7f060275.
     */
    public static final int ksad_88_white = 0x7f060270;

    public static final int ksad_99_black = 0x7f060271;

    public static final int ksad_99_white = 0x7f060272;

    public static final int ksad_black_6c = 0x7f060273;

    public static final int ksad_black_alpha100 = 0x7f060274;

    public static final int ksad_black_alpha20 = 0x7f060275;

    public static final int ksad_black_alpha35 = 0x7f060276;

    public static final int ksad_black_alpha50 = 0x7f060277;

    public static final int ksad_default_dialog_bg_color = 0x7f060278;

    public static final int ksad_default_privacy_link_color = 0x7f060279;

    public static final int ksad_default_shake_btn_bg_color = 0x7f06027a;

    public static final int ksad_gray_9c = 0x7f06027b;

    public static final int ksad_jinniu_end_origin_color = 0x7f06027c;

    public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f06027d;

    public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f06027e;

    public static final int ksad_play_again_horizontal_bg = 0x7f06027f;

    public static final int ksad_play_again_horizontal_bg_light = 0x7f060280;

    public static final int ksad_playable_pre_tips_icon_bg = 0x7f060281;

    public static final int ksad_reward_main_color = 0x7f060282;

    public static final int ksad_reward_original_price = 0x7f060283;

    public static final int ksad_reward_undone_color = 0x7f060284;

    public static final int ksad_secondary_btn_color = 0x7f060285;

    public static final int ksad_shake_icon_bg_start_color = 0x7f060286;

    public static final int ksad_splash_endcard_appdesc_color = 0x7f060287;

    public static final int ksad_splash_endcard_appversion_color = 0x7f060288;

    public static final int ksad_splash_endcard_bg_color = 0x7f060289;

    public static final int ksad_splash_endcard_developer_color = 0x7f06028a;

    public static final int ksad_splash_endcard_name_color = 0x7f06028b;

    public static final int ksad_splash_endcard_ompliance_color = 0x7f06028c;

    public static final int ksad_splash_endcard_title_color = 0x7f06028d;

    public static final int ksad_text_black_222 = 0x7f06028e;

    public static final int ksad_translucent = 0x7f06028f;

    public static final int ksad_white = 0x7f060290;

    public static final int ksad_white_alpha_20 = 0x7f060291;

    /**
     * The numbering jumps from 0x7f060291 above to 0x7f06039d here, a step of 0x10c (268). The two
     * runs are therefore not one contiguous range, and no constant should be reached by adding an
     * offset to another.
     */
    public static final int tt_appdownloader_notification_material_background_color = 0x7f06039d;

    public static final int tt_appdownloader_notification_title_color = 0x7f06039e;

    public static final int tt_appdownloader_s1 = 0x7f06039f;

    public static final int tt_appdownloader_s13 = 0x7f0603a0;

    public static final int tt_appdownloader_s18 = 0x7f0603a1;

    public static final int tt_appdownloader_s4 = 0x7f0603a2;

    public static final int tt_appdownloader_s8 = 0x7f0603a3;
}
