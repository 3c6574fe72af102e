/*
 * Maps each drawable resource name to a fixed int id, so code can pass a named constant instead of
 * a raw number to Android drawable APIs such as Resources.getDrawable or
 * ImageView.setImageResource. The class holds only static final int constants, with no methods, no
 * mutable state and no required call order; callers read values directly as R$drawable.name. Every
 * value has the same upper half, 0x7f02. The lower half goes up by one for each field in
 * declaration order, from 0x0000 at the first constant to 0x0199 at the last, which gives 410
 * distinct ids and no duplicates.
 */
package com.PridaRa;

/**
 * The class is final, so it cannot be subclassed, and because it declares no constructor, Java
 * supplies a public no-argument one. No instance is ever needed because every member is static.
 * Source code must name the class as R$drawable, since the dollar sign is an ordinary identifier
 * character in Java.
 */
public final class R$drawable {
    /**
     * Each constant is a compile-time constant, so javac copies its value into every class that
     * reads it. If a number here changes and those classes are not rebuilt, they keep the old id.
     * This first entry is the lowest value, 0x7f020000, with a lower half of zero. Each later
     * field adds exactly one, so a field's position among the 410 constants equals its value minus
     * 0x7f020000.
     */
    public static final int abs__ab_bottom_solid_dark_holo=0x7f020000;
    public static final int abs__ab_bottom_solid_inverse_holo=0x7f020001;
    public static final int abs__ab_bottom_solid_light_holo=0x7f020002;
    public static final int abs__ab_bottom_transparent_dark_holo=0x7f020003;
    public static final int abs__ab_bottom_transparent_light_holo=0x7f020004;
    public static final int abs__ab_share_pack_holo_dark=0x7f020005;
    public static final int abs__ab_share_pack_holo_light=0x7f020006;
    public static final int abs__ab_solid_dark_holo=0x7f020007;
    public static final int abs__ab_solid_light_holo=0x7f020008;
    public static final int abs__ab_solid_shadow_holo=0x7f020009;
    public static final int abs__ab_stacked_solid_dark_holo=0x7f02000a;
    public static final int abs__ab_stacked_solid_light_holo=0x7f02000b;
    public static final int abs__ab_stacked_transparent_dark_holo=0x7f02000c;
    public static final int abs__ab_stacked_transparent_light_holo=0x7f02000d;
    public static final int abs__ab_transparent_dark_holo=0x7f02000e;
    public static final int abs__ab_transparent_light_holo=0x7f02000f;
    /**
     * Example of the numbering: abs__activated_background_holo_dark is 0x7f020010, and its lower
     * half 0x10 = 16 means sixteen constants come before it, from abs__ab_bottom_solid_dark_holo
     * through abs__ab_transparent_light_holo. In this block the _dark and _light names sit next to
     * each other with values one apart, but nothing in the class links the two, so code that picks
     * a variant by theme must name each id itself.
     */
    public static final int abs__activated_background_holo_dark=0x7f020010;
    public static final int abs__activated_background_holo_light=0x7f020011;
    public static final int abs__btn_cab_done_default_holo_dark=0x7f020012;
    public static final int abs__btn_cab_done_default_holo_light=0x7f020013;
    public static final int abs__btn_cab_done_focused_holo_dark=0x7f020014;
    public static final int abs__btn_cab_done_focused_holo_light=0x7f020015;
    public static final int abs__btn_cab_done_holo_dark=0x7f020016;
    public static final int abs__btn_cab_done_holo_light=0x7f020017;
    public static final int abs__btn_cab_done_pressed_holo_dark=0x7f020018;
    public static final int abs__btn_cab_done_pressed_holo_light=0x7f020019;
    public static final int abs__cab_background_bottom_holo_dark=0x7f02001a;
    public static final int abs__cab_background_bottom_holo_light=0x7f02001b;
    public static final int abs__cab_background_top_holo_dark=0x7f02001c;
    public static final int abs__cab_background_top_holo_light=0x7f02001d;
    public static final int abs__dialog_full_holo_dark=0x7f02001e;
    public static final int abs__dialog_full_holo_light=0x7f02001f;
    /**
     * These are plain ints, not an enum, so the compiler accepts any int where one of these is
     * expected, including ids of other resource types or made-up numbers. Every value in this
     * class starts with 0x7f02, which makes a stray value easy to spot in a log or debugger. Here
     * 0x7f020020 is entry 32 (2 × 16 + 0).
     */
    public static final int abs__ic_ab_back_holo_dark=0x7f020020;
    public static final int abs__ic_ab_back_holo_light=0x7f020021;
    public static final int abs__ic_cab_done_holo_dark=0x7f020022;
    public static final int abs__ic_cab_done_holo_light=0x7f020023;
    /**
     * Converting the lower half to decimal gives a constant's position: 0x24 = 2 × 16 + 4 = 36, so
     * abs__ic_clear is the thirty-seventh field counting from zero. The neighbouring
     * abs__ic_clear_ names with _disabled, _normal and _holo_light suffixes are separate ids at
     * 37, 38 and 39, not flags that could be combined with this one.
     */
    public static final int abs__ic_clear=0x7f020024;
    public static final int abs__ic_clear_disabled=0x7f020025;
    public static final int abs__ic_clear_holo_light=0x7f020026;
    public static final int abs__ic_clear_normal=0x7f020027;
    public static final int abs__ic_clear_search_api_disabled_holo_light=0x7f020028;
    public static final int abs__ic_clear_search_api_holo_light=0x7f020029;
    public static final int abs__ic_go=0x7f02002a;
    public static final int abs__ic_go_search_api_holo_light=0x7f02002b;
    public static final int abs__ic_menu_moreoverflow_holo_dark=0x7f02002c;
    public static final int abs__ic_menu_moreoverflow_holo_light=0x7f02002d;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f02002e;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light=0x7f02002f;
    public static final int abs__ic_menu_share_holo_dark=0x7f020030;
    public static final int abs__ic_menu_share_holo_light=0x7f020031;
    public static final int abs__ic_search=0x7f020032;
    public static final int abs__ic_search_api_holo_light=0x7f020033;
    public static final int abs__ic_voice_search=0x7f020034;
    public static final int abs__ic_voice_search_api_holo_light=0x7f020035;
    public static final int abs__item_background_holo_dark=0x7f020036;
    public static final int abs__item_background_holo_light=0x7f020037;
    /**
     * Names that carry state words such as _focused, _pressed, _longpressed or _disabled are
     * separate ids, and nothing in the code connects them. For example, abs__list_focused_holo is
     * 0x7f02003b (59) and abs__list_pressed_holo_dark is 0x7f02003d (61). Because the values are
     * compile-time constants and all different, they can be used as case labels in one switch
     * statement without clashing.
     */
    public static final int abs__list_activated_holo=0x7f020038;
    public static final int abs__list_divider_holo_dark=0x7f020039;
    public static final int abs__list_divider_holo_light=0x7f02003a;
    public static final int abs__list_focused_holo=0x7f02003b;
    public static final int abs__list_longpressed_holo=0x7f02003c;
    public static final int abs__list_pressed_holo_dark=0x7f02003d;
    public static final int abs__list_pressed_holo_light=0x7f02003e;
    public static final int abs__list_selector_background_transition_holo_dark=0x7f02003f;
    public static final int abs__list_selector_background_transition_holo_light=0x7f020040;
    public static final int abs__list_selector_disabled_holo_dark=0x7f020041;
    public static final int abs__list_selector_disabled_holo_light=0x7f020042;
    public static final int abs__list_selector_holo_dark=0x7f020043;
    public static final int abs__list_selector_holo_light=0x7f020044;
    public static final int abs__menu_dropdown_panel_holo_dark=0x7f020045;
    public static final int abs__menu_dropdown_panel_holo_light=0x7f020046;
    public static final int abs__progress_bg_holo_dark=0x7f020047;
    public static final int abs__progress_bg_holo_light=0x7f020048;
    public static final int abs__progress_horizontal_holo_dark=0x7f020049;
    public static final int abs__progress_horizontal_holo_light=0x7f02004a;
    /**
     * abs__progress_medium_holo, 0x7f02004b (75), has no _dark or _light partner, while the
     * progress names just before and after it come in pairs. Code that builds a name from a base
     * plus a theme suffix would find no such constant for this base and must refer to this id
     * directly.
     */
    public static final int abs__progress_medium_holo=0x7f02004b;
    public static final int abs__progress_primary_holo_dark=0x7f02004c;
    public static final int abs__progress_primary_holo_light=0x7f02004d;
    public static final int abs__progress_secondary_holo_dark=0x7f02004e;
    public static final int abs__progress_secondary_holo_light=0x7f02004f;
    public static final int abs__search_dropdown_dark=0x7f020050;
    public static final int abs__search_dropdown_light=0x7f020051;
    /**
     * The 48 in abs__spinner_48_inner_holo and abs__spinner_48_outer_holo is only part of the name
     * and has no effect on the value. The ids are 0x7f020052 and 0x7f020053, entries 82 and 83,
     * set by position like every other field.
     */
    public static final int abs__spinner_48_inner_holo=0x7f020052;
    public static final int abs__spinner_48_outer_holo=0x7f020053;
    public static final int abs__spinner_ab_default_holo_dark=0x7f020054;
    public static final int abs__spinner_ab_default_holo_light=0x7f020055;
    public static final int abs__spinner_ab_disabled_holo_dark=0x7f020056;
    public static final int abs__spinner_ab_disabled_holo_light=0x7f020057;
    public static final int abs__spinner_ab_focused_holo_dark=0x7f020058;
    public static final int abs__spinner_ab_focused_holo_light=0x7f020059;
    public static final int abs__spinner_ab_holo_dark=0x7f02005a;
    public static final int abs__spinner_ab_holo_light=0x7f02005b;
    public static final int abs__spinner_ab_pressed_holo_dark=0x7f02005c;
    public static final int abs__spinner_ab_pressed_holo_light=0x7f02005d;
    /**
     * abs__tab_indicator_ab_holo, 0x7f02005e (94), has no _dark or _light partner, unlike the
     * abs__spinner_ab_ pairs just above it. The abs__tab_ names that follow also come one per
     * state rather than one per theme.
     */
    public static final int abs__tab_indicator_ab_holo=0x7f02005e;
    public static final int abs__tab_selected_focused_holo=0x7f02005f;
    public static final int abs__tab_selected_holo=0x7f020060;
    public static final int abs__tab_selected_pressed_holo=0x7f020061;
    public static final int abs__tab_unselected_pressed_holo=0x7f020062;
    public static final int abs__textfield_search_default_holo_dark=0x7f020063;
    public static final int abs__textfield_search_default_holo_light=0x7f020064;
    public static final int abs__textfield_search_right_default_holo_dark=0x7f020065;
    public static final int abs__textfield_search_right_default_holo_light=0x7f020066;
    public static final int abs__textfield_search_right_selected_holo_dark=0x7f020067;
    public static final int abs__textfield_search_right_selected_holo_light=0x7f020068;
    public static final int abs__textfield_search_selected_holo_dark=0x7f020069;
    public static final int abs__textfield_search_selected_holo_light=0x7f02006a;
    public static final int abs__textfield_searchview_holo_dark=0x7f02006b;
    public static final int abs__textfield_searchview_holo_light=0x7f02006c;
    public static final int abs__textfield_searchview_right_holo_dark=0x7f02006d;
    public static final int abs__textfield_searchview_right_holo_light=0x7f02006e;
    /**
     * The abs__ block ends at 0x7f02006e (entry 110), and action_bar_home follows at 0x7f02006f
     * (111). The prefix changes here, but the count carries on with no gap, so prefixes do not
     * occupy separate numeric ranges, and no mask or range check on the value can tell which
     * prefix a name has.
     */
    public static final int action_bar_home=0x7f02006f;
    public static final int action_bar_refresh=0x7f020070;
    public static final int apptheme_spinner_default_holo_light=0x7f020071;
    public static final int apptheme_spinner_disabled_holo_light=0x7f020072;
    public static final int bg=0x7f020073;
    /**
     * Twelve btn_check_ constants, from here through btn_check_on_pressed_holo_light, take
     * 0x7f020074 to 0x7f02007f, which is 116 to 127 in decimal. The on and off looks are distinct
     * ids, so changing a checked look in code means swapping between two constants, for example
     * lower halves 0x74 and 0x75 for the buttonless pair.
     */
    public static final int btn_check_buttonless_off=0x7f020074;
    public static final int btn_check_buttonless_on=0x7f020075;
    public static final int btn_check_off_disabled_focused_holo_light=0x7f020076;
    public static final int btn_check_off_disabled_holo_light=0x7f020077;
    public static final int btn_check_off_focused_holo_light=0x7f020078;
    public static final int btn_check_off_holo_light=0x7f020079;
    public static final int btn_check_off_pressed_holo_light=0x7f02007a;
    public static final int btn_check_on_disabled_focused_holo_light=0x7f02007b;
    public static final int btn_check_on_disabled_holo_light=0x7f02007c;
    public static final int btn_check_on_focused_holo_light=0x7f02007d;
    public static final int btn_check_on_holo_light=0x7f02007e;
    public static final int btn_check_on_pressed_holo_light=0x7f02007f;
    /**
     * The prefixed entries from here through the one ending in
     * usersettingsfragment_background_gradient take 0x7f020080 to 0x7f02009e, which is 128 to 158:
     * 158 − 128 + 1 = 31 ids on 31 consecutive lines. They are ordinary fields of this class and
     * follow the same numbering as the rest, with no separate range.
     */
    public static final int com_facebook_button_check=0x7f020080;
    public static final int com_facebook_button_check_off=0x7f020081;
    public static final int com_facebook_button_check_on=0x7f020082;
    public static final int com_facebook_button_grey_focused=0x7f020083;
    public static final int com_facebook_button_grey_normal=0x7f020084;
    public static final int com_facebook_button_grey_pressed=0x7f020085;
    public static final int com_facebook_close=0x7f020086;
    public static final int com_facebook_icon=0x7f020087;
    public static final int com_facebook_list_divider=0x7f020088;
    public static final int com_facebook_list_section_header_background=0x7f020089;
    public static final int com_facebook_loginbutton_blue=0x7f02008a;
    public static final int com_facebook_loginbutton_blue_focused=0x7f02008b;
    public static final int com_facebook_loginbutton_blue_normal=0x7f02008c;
    public static final int com_facebook_loginbutton_blue_pressed=0x7f02008d;
    public static final int com_facebook_loginbutton_silver=0x7f02008e;
    public static final int com_facebook_logo=0x7f02008f;
    public static final int com_facebook_picker_item_background=0x7f020090;
    public static final int com_facebook_picker_list_focused=0x7f020091;
    public static final int com_facebook_picker_list_longpressed=0x7f020092;
    public static final int com_facebook_picker_list_pressed=0x7f020093;
    public static final int com_facebook_picker_list_selector=0x7f020094;
    public static final int com_facebook_picker_list_selector_background_transition=0x7f020095;
    public static final int com_facebook_picker_list_selector_disabled=0x7f020096;
    public static final int com_facebook_picker_top_button=0x7f020097;
    public static final int com_facebook_place_default_icon=0x7f020098;
    public static final int com_facebook_profile_default_icon=0x7f020099;
    public static final int com_facebook_profile_picture_blank_portrait=0x7f02009a;
    public static final int com_facebook_profile_picture_blank_square=0x7f02009b;
    public static final int com_facebook_top_background=0x7f02009c;
    public static final int com_facebook_top_button=0x7f02009d;
    public static final int com_facebook_usersettingsfragment_background_gradient=0x7f02009e;
    /**
     * comingsoon is 0x7f02009f. Its lower half converts as 9 × 16 + 15 = 159, so it is entry 159,
     * directly after the 31-entry block above that ends at 158.
     */
    public static final int comingsoon=0x7f02009f;
    /**
     * The common_signin_btn_ names take 0x7f0200a0 to 0x7f0200b7 (160 to 183), 24 ids in all. They
     * split into twelve _icon_ names and then twelve _text_ names, and each half repeats dark and
     * light under the normal, focus, pressed and disabled words as separate constants.
     */
    public static final int common_signin_btn_icon_dark=0x7f0200a0;
    public static final int common_signin_btn_icon_disabled_dark=0x7f0200a1;
    public static final int common_signin_btn_icon_disabled_focus_dark=0x7f0200a2;
    public static final int common_signin_btn_icon_disabled_focus_light=0x7f0200a3;
    public static final int common_signin_btn_icon_disabled_light=0x7f0200a4;
    public static final int common_signin_btn_icon_focus_dark=0x7f0200a5;
    public static final int common_signin_btn_icon_focus_light=0x7f0200a6;
    public static final int common_signin_btn_icon_light=0x7f0200a7;
    public static final int common_signin_btn_icon_normal_dark=0x7f0200a8;
    public static final int common_signin_btn_icon_normal_light=0x7f0200a9;
    public static final int common_signin_btn_icon_pressed_dark=0x7f0200aa;
    public static final int common_signin_btn_icon_pressed_light=0x7f0200ab;
    public static final int common_signin_btn_text_dark=0x7f0200ac;
    public static final int common_signin_btn_text_disabled_dark=0x7f0200ad;
    public static final int common_signin_btn_text_disabled_focus_dark=0x7f0200ae;
    public static final int common_signin_btn_text_disabled_focus_light=0x7f0200af;
    public static final int common_signin_btn_text_disabled_light=0x7f0200b0;
    public static final int common_signin_btn_text_focus_dark=0x7f0200b1;
    public static final int common_signin_btn_text_focus_light=0x7f0200b2;
    public static final int common_signin_btn_text_light=0x7f0200b3;
    public static final int common_signin_btn_text_normal_dark=0x7f0200b4;
    public static final int common_signin_btn_text_normal_light=0x7f0200b5;
    public static final int common_signin_btn_text_pressed_dark=0x7f0200b6;
    public static final int common_signin_btn_text_pressed_light=0x7f0200b7;
    /**
     * An id can be stored as a plain int, for example in a Bundle or in preferences. A saved value
     * only matches default_avatar while this constant stays 0x7f0200b8 (184). If the number here
     * changes, a saved 184 would point to another entry or to none.
     */
    public static final int default_avatar=0x7f0200b8;
    public static final int dialog_alert_failed=0x7f0200b9;
    public static final int dialog_alert_success=0x7f0200ba;
    public static final int drawer_shadow=0x7f0200bb;
    public static final int dropdown_normal_holo_dark=0x7f0200bc;
    public static final int edit_text_holo_dark=0x7f0200bd;
    public static final int facebook_icon=0x7f0200be;
    public static final int general_x_image=0x7f0200bf;
    /**
     * The ic_action_ names start here at 0x7f0200c0 (192) and run to ic_action_yinyang_white at
     * 0x7f020144 (324), 133 ids. Colour suffixes are separate constants, and both spellings
     * appear, for example ic_action_dialog_grey and ic_action_achievement_gray. A search for a
     * colour variant therefore has to try both gray and grey.
     */
    public static final int ic_action_achievement_black=0x7f0200c0;
    public static final int ic_action_achievement_gray=0x7f0200c1;
    public static final int ic_action_add=0x7f0200c2;
    public static final int ic_action_alarm_gray=0x7f0200c3;
    public static final int ic_action_arrow_left_black=0x7f0200c4;
    public static final int ic_action_arrow_left_holo=0x7f0200c5;
    public static final int ic_action_arrow_right_black=0x7f0200c6;
    public static final int ic_action_arrow_right_holo=0x7f0200c7;
    public static final int ic_action_bell=0x7f0200c8;
    public static final int ic_action_bell_red=0x7f0200c9;
    public static final int ic_action_bulb=0x7f0200ca;
    public static final int ic_action_bulb_btn=0x7f0200cb;
    public static final int ic_action_bulb_white=0x7f0200cc;
    public static final int ic_action_cancel_black=0x7f0200cd;
    public static final int ic_action_cancel_holo=0x7f0200ce;
    public static final int ic_action_cancel_red=0x7f0200cf;
    public static final int ic_action_cancel_white=0x7f0200d0;
    public static final int ic_action_cart=0x7f0200d1;
    public static final int ic_action_clock=0x7f0200d2;
    public static final int ic_action_clock_black=0x7f0200d3;
    public static final int ic_action_clock_gray=0x7f0200d4;
    public static final int ic_action_compass=0x7f0200d5;
    public static final int ic_action_content_email=0x7f0200d6;
    public static final int ic_action_copy=0x7f0200d7;
    public static final int ic_action_crop=0x7f0200d8;
    public static final int ic_action_crop_custom=0x7f0200d9;
    public static final int ic_action_crop_gray=0x7f0200da;
    public static final int ic_action_crop_green=0x7f0200db;
    public static final int ic_action_device_access_secure=0x7f0200dc;
    public static final int ic_action_dialog_black=0x7f0200dd;
    public static final int ic_action_dialog_grey=0x7f0200de;
    public static final int ic_action_dialog_white=0x7f0200df;
    public static final int ic_action_dontlike=0x7f0200e0;
    public static final int ic_action_emo_basic_black=0x7f0200e1;
    public static final int ic_action_emo_basic_gray=0x7f0200e2;
    public static final int ic_action_emo_cry_black=0x7f0200e3;
    public static final int ic_action_emo_err_black=0x7f0200e4;
    public static final int ic_action_emo_err_grey=0x7f0200e5;
    public static final int ic_action_emo_laugh=0x7f0200e6;
    public static final int ic_action_emo_laugh_btn=0x7f0200e7;
    public static final int ic_action_emo_laugh_white=0x7f0200e8;
    public static final int ic_action_emo_shame_gray=0x7f0200e9;
    public static final int ic_action_emo_wink=0x7f0200ea;
    public static final int ic_action_emo_wink_white=0x7f0200eb;
    public static final int ic_action_evernote=0x7f0200ec;
    public static final int ic_action_evernote_holo=0x7f0200ed;
    public static final int ic_action_exit=0x7f0200ee;
    public static final int ic_action_exit_black=0x7f0200ef;
    public static final int ic_action_exit_gray=0x7f0200f0;
    public static final int ic_action_facebook=0x7f0200f1;
    public static final int ic_action_facebook_black=0x7f0200f2;
    public static final int ic_action_facebook_gray=0x7f0200f3;
    public static final int ic_action_font_faces=0x7f0200f4;
    public static final int ic_action_font_faces_white=0x7f0200f5;
    public static final int ic_action_gear=0x7f0200f6;
    public static final int ic_action_gear_white=0x7f0200f7;
    public static final int ic_action_globe=0x7f0200f8;
    public static final int ic_action_globe_black=0x7f0200f9;
    public static final int ic_action_globe_holo=0x7f0200fa;
    public static final int ic_action_happy=0x7f0200fb;
    public static final int ic_action_heart=0x7f0200fc;
    public static final int ic_action_heart_gray=0x7f0200fd;
    public static final int ic_action_heart_outline=0x7f0200fe;
    public static final int ic_action_heart_outline_red=0x7f0200ff;
    /**
     * ic_action_heart_red, 0x7f020100 (256), is the first value whose lower half needs more than
     * one byte. The upper 0x7f02 does not change. Code that kept only the low byte of an id would
     * read this as 0 and confuse it with abs__ab_bottom_solid_dark_holo.
     */
    public static final int ic_action_heart_red=0x7f020100;
    public static final int ic_action_heart_white=0x7f020101;
    public static final int ic_action_help=0x7f020102;
    public static final int ic_action_home=0x7f020103;
    public static final int ic_action_home_gray=0x7f020104;
    public static final int ic_action_home_purple=0x7f020105;
    public static final int ic_action_home_white=0x7f020106;
    public static final int ic_action_insites=0x7f020107;
    public static final int ic_action_insites_black=0x7f020108;
    public static final int ic_action_insites_grey=0x7f020109;
    public static final int ic_action_insites_white=0x7f02010a;
    public static final int ic_action_like=0x7f02010b;
    public static final int ic_action_like_white=0x7f02010c;
    public static final int ic_action_list=0x7f02010d;
    public static final int ic_action_lock_closed=0x7f02010e;
    public static final int ic_action_lock_closed_holo=0x7f02010f;
    public static final int ic_action_mail_black=0x7f020110;
    public static final int ic_action_mail_gray=0x7f020111;
    public static final int ic_action_navigation_accept=0x7f020112;
    public static final int ic_action_navigation_cancel=0x7f020113;
    public static final int ic_action_navigation_next_item=0x7f020114;
    public static final int ic_action_navigation_previous_item=0x7f020115;
    public static final int ic_action_news=0x7f020116;
    public static final int ic_action_news_gray=0x7f020117;
    public static final int ic_action_news_white=0x7f020118;
    public static final int ic_action_overflow_black=0x7f020119;
    public static final int ic_action_overflow_grey=0x7f02011a;
    public static final int ic_action_pacifier=0x7f02011b;
    public static final int ic_action_pacifier_white=0x7f02011c;
    public static final int ic_action_picture_gray=0x7f02011d;
    public static final int ic_action_picture_green=0x7f02011e;
    public static final int ic_action_playback_play_holo=0x7f02011f;
    public static final int ic_action_preferences=0x7f020120;
    public static final int ic_action_reload_black=0x7f020121;
    public static final int ic_action_reload_holo=0x7f020122;
    public static final int ic_action_search=0x7f020123;
    public static final int ic_action_search_holo=0x7f020124;
    public static final int ic_action_send=0x7f020125;
    public static final int ic_action_share=0x7f020126;
    public static final int ic_action_share_grey=0x7f020127;
    public static final int ic_action_share_white=0x7f020128;
    public static final int ic_action_social_person=0x7f020129;
    public static final int ic_action_sort_1=0x7f02012a;
    /**
     * Eleven ic_action_star_ constants run from 0x7f02012b to 0x7f020135, which is 299 to 309. The
     * 0 and 10 are part of the names and have no effect on the values. The suffixes _want, _white,
     * _gray, _green, _purple and _red each give a separate id rather than one that can be
     * combined.
     */
    public static final int ic_action_star_0=0x7f02012b;
    public static final int ic_action_star_0_want=0x7f02012c;
    public static final int ic_action_star_0_white=0x7f02012d;
    public static final int ic_action_star_0_white_want=0x7f02012e;
    public static final int ic_action_star_10=0x7f02012f;
    public static final int ic_action_star_10_gray=0x7f020130;
    public static final int ic_action_star_10_green=0x7f020131;
    public static final int ic_action_star_10_purple=0x7f020132;
    public static final int ic_action_star_10_red=0x7f020133;
    public static final int ic_action_star_10_red_want=0x7f020134;
    public static final int ic_action_star_10_white=0x7f020135;
    public static final int ic_action_sun_black=0x7f020136;
    public static final int ic_action_sun_gray=0x7f020137;
    public static final int ic_action_tags_black=0x7f020138;
    public static final int ic_action_tags_gray=0x7f020139;
    public static final int ic_action_tick_green=0x7f02013a;
    public static final int ic_action_tiles_large=0x7f02013b;
    public static final int ic_action_tiles_large_black=0x7f02013c;
    public static final int ic_action_trash_gray=0x7f02013d;
    public static final int ic_action_tv=0x7f02013e;
    public static final int ic_action_users=0x7f02013f;
    public static final int ic_action_users_black=0x7f020140;
    public static final int ic_action_users_gray=0x7f020141;
    public static final int ic_action_wizard=0x7f020142;
    public static final int ic_action_yinyang=0x7f020143;
    public static final int ic_action_yinyang_white=0x7f020144;
    public static final int ic_arrow_up_white=0x7f020145;
    public static final int ic_artwork=0x7f020146;
    public static final int ic_baby_rattle_icon=0x7f020147;
    public static final int ic_baby_rattle_icon_white=0x7f020148;
    public static final int ic_coming_soon=0x7f020149;
    public static final int ic_demo_arrow_back=0x7f02014a;
    public static final int ic_demo_arrow_forward=0x7f02014b;
    /**
     * In a switch over these ids, each case label must be one of the constants. Since all 410
     * values differ, a switch that mixes, for example, ic_launcher (0x7f02014c, 332) and icon
     * (0x7f020158, 344) can never have duplicate labels.
     */
    public static final int ic_launcher=0x7f02014c;
    public static final int ic_list_view_options=0x7f02014d;
    public static final int ic_navigation_drawer=0x7f02014e;
    public static final int ic_notifications_settinggs=0x7f02014f;
    public static final int ic_plusone_medium_off_client=0x7f020150;
    public static final int ic_plusone_small_off_client=0x7f020151;
    public static final int ic_plusone_standard_off_client=0x7f020152;
    public static final int ic_plusone_tall_off_client=0x7f020153;
    public static final int ic_pref_grid=0x7f020154;
    public static final int ic_pref_list=0x7f020155;
    public static final int ic_pref_text_big=0x7f020156;
    public static final int ic_pref_text_small=0x7f020157;
    public static final int icon=0x7f020158;
    public static final int indicator_check_mark_dark=0x7f020159;
    /**
     * The twenty layers_ constants run from 0x7f02015a (346) to 0x7f02016d (365): 365 − 346 + 1 =
     * 20. Each _pressed name is its own id, one above its plain partner, for example 0x15a and
     * 0x15b for layers_buttons_bg.
     */
    public static final int layers_buttons_bg=0x7f02015a;
    public static final int layers_buttons_bg_pressed=0x7f02015b;
    public static final int layers_delete_button_bg=0x7f02015c;
    public static final int layers_delete_button_bg_pressed=0x7f02015d;
    public static final int layers_dialog_background=0x7f02015e;
    public static final int layers_dialog_edit_text_bg=0x7f02015f;
    public static final int layers_facebook_btn_background=0x7f020160;
    public static final int layers_frame_background=0x7f020161;
    public static final int layers_frame_background_left_up=0x7f020162;
    public static final int layers_frame_background_up=0x7f020163;
    public static final int layers_image_simple_bg=0x7f020164;
    public static final int layers_login_button_bg=0x7f020165;
    public static final int layers_login_button_bg_pressed=0x7f020166;
    public static final int layers_login_divider_shadow=0x7f020167;
    public static final int layers_pref_btn_checked=0x7f020168;
    public static final int layers_pref_btn_unchecked=0x7f020169;
    public static final int layers_progress_bar=0x7f02016a;
    public static final int layers_spinner_buttons_bg=0x7f02016b;
    public static final int layers_square_panel_bg=0x7f02016c;
    public static final int layers_user_picture_bg=0x7f02016d;
    public static final int news=0x7f02016e;
    /**
     * The selector_ constants run from 0x7f02016f (367) to 0x7f020183 (387), 21 ids.
     * selector_follow_button_text_color and selector_toggle_text_color contain text_color in their
     * names, but their values are ids with the 0x7f02 prefix, not colour values. Passing one
     * straight to an API that takes a colour int, such as TextView.setTextColor(int), would treat
     * the id number itself as a colour.
     */
    public static final int selector_action_bar_button=0x7f02016f;
    public static final int selector_crop_toggle_background=0x7f020170;
    public static final int selector_delete_button_background=0x7f020171;
    public static final int selector_follow_button_background=0x7f020172;
    public static final int selector_follow_button_text_color=0x7f020173;
    public static final int selector_login_button_background=0x7f020174;
    public static final int selector_settings_button=0x7f020175;
    public static final int selector_side_menu_button_button=0x7f020176;
    public static final int selector_snapp_button_background=0x7f020177;
    public static final int selector_spinner_button=0x7f020178;
    public static final int selector_spinner_button_all=0x7f020179;
    public static final int selector_spinner_button_dating=0x7f02017a;
    public static final int selector_spinner_button_favorites=0x7f02017b;
    public static final int selector_spinner_button_intimacy=0x7f02017c;
    public static final int selector_spinner_button_relations=0x7f02017d;
    public static final int selector_spinner_button_search=0x7f02017e;
    public static final int selector_spinner_button_settings=0x7f02017f;
    public static final int selector_spinner_button_stories=0x7f020180;
    public static final int selector_spinner_button_text=0x7f020181;
    public static final int selector_spinner_button_white=0x7f020182;
    public static final int selector_toggle_text_color=0x7f020183;
    /**
     * splash_icon is 0x7f020184. The lower half converts as 1 × 256 + 8 × 16 + 4 = 388, so it is
     * entry 388 and sits between the selector_ block ending at 387 and swipe at 389.
     */
    public static final int splash_icon=0x7f020184;
    public static final int swipe=0x7f020185;
    /**
     * The last block, the textfield_ names, runs from 0x7f020186 (390) to the end. Single-line and
     * _multiline_ variants, each in dark and light under the activated, default, disabled,
     * disabled_focused and focused words, give twenty separate ids, with no shared base value to
     * offset from.
     */
    public static final int textfield_activated_holo_dark=0x7f020186;
    public static final int textfield_activated_holo_light=0x7f020187;
    public static final int textfield_default_holo_dark=0x7f020188;
    public static final int textfield_default_holo_light=0x7f020189;
    public static final int textfield_disabled_focused_holo_dark=0x7f02018a;
    public static final int textfield_disabled_focused_holo_light=0x7f02018b;
    public static final int textfield_disabled_holo_dark=0x7f02018c;
    public static final int textfield_disabled_holo_light=0x7f02018d;
    public static final int textfield_focused_holo_dark=0x7f02018e;
    public static final int textfield_focused_holo_light=0x7f02018f;
    public static final int textfield_multiline_activated_holo_dark=0x7f020190;
    public static final int textfield_multiline_activated_holo_light=0x7f020191;
    public static final int textfield_multiline_default_holo_dark=0x7f020192;
    public static final int textfield_multiline_default_holo_light=0x7f020193;
    public static final int textfield_multiline_disabled_focused_holo_dark=0x7f020194;
    public static final int textfield_multiline_disabled_focused_holo_light=0x7f020195;
    public static final int textfield_multiline_disabled_holo_dark=0x7f020196;
    public static final int textfield_multiline_disabled_holo_light=0x7f020197;
    public static final int textfield_multiline_focused_holo_dark=0x7f020198;
    /**
     * This is the last and highest value, 0x7f020199, entry 409. 409 + 1 = 410 constants, which
     * matches the count of fields declared from the first to this one. The next unused number
     * after it would be 0x7f02019a.
     */
    public static final int textfield_multiline_focused_holo_light=0x7f020199;
}
