/*
 * Gives each named item of the Android id resource type a fixed int, which layouts, menus and code
 * use to find views and other items. Code reads these constants by name. Every field is a static
 * final int with a constant initializer, so javac copies the number into each class that uses it;
 * changing a value here without rebuilding those classes leaves them holding the old number. The
 * class holds nothing beyond these constants.
 */
package com.PridaRa;

/**
 * All values begin with 0x7f06. Android packs a resource id as a package byte, then a type byte,
 * then a 16-bit entry index, so these ids share package 0x7f and type 0x06 and differ only in the
 * low 16 bits. For example, 0x7f06002d splits into 0x7f, 0x06 and entry 0x002d, which is 45.
 */
public final class R$id {
    /**
     * Fields are sorted by name in character-code order, where uppercase letters come before the
     * underscore and the underscore comes before lowercase. So registePasswordPanel comes before
     * registerEmail (P is below r), and snapWebView comes before snap_web_main_layout. Values
     * therefore jump between neighbouring lines and must be read from each line, not inferred from
     * its position.
     */
    public static final int abs__action_bar = 0x7f06002d;
    public static final int abs__action_bar_container = 0x7f06002c;
    public static final int abs__action_bar_subtitle = 0x7f06001c;
    public static final int abs__action_bar_title = 0x7f06001b;
    public static final int abs__action_context_bar = 0x7f06002e;
    public static final int abs__action_menu_divider = 0x7f060012;
    public static final int abs__action_menu_presenter = 0x7f060013;
    /**
     * The abs__ values all lie between entry 0x10 (abs__home) and 0x3d (abs__search_voice_btn).
     * That span also holds edit_query at 0x32 and the explore_*_id and is_*_id fields at 0x16 to
     * 0x1a, so a numeric range check cannot tell abs__ ids from the rest.
     */
    public static final int abs__action_mode_bar = 0x7f060031;
    public static final int abs__action_mode_bar_stub = 0x7f060030;
    public static final int abs__action_mode_close_button = 0x7f06001f;
    public static final int abs__activity_chooser_view_content = 0x7f060020;
    public static final int abs__checkbox = 0x7f060029;
    public static final int abs__content = 0x7f060028;
    public static final int abs__default_activity_button = 0x7f060023;
    public static final int abs__expand_activities_button = 0x7f060021;
    public static final int abs__home = 0x7f060010;
    public static final int abs__icon = 0x7f060025;
    public static final int abs__image = 0x7f060022;
    public static final int abs__imageButton = 0x7f06001d;
    public static final int abs__list_item = 0x7f060024;
    public static final int abs__progress_circular = 0x7f060014;
    public static final int abs__progress_horizontal = 0x7f060015;
    public static final int abs__radio = 0x7f06002b;
    /**
     * The ten abs__search_ ids and abs__submit_area (0x3b) fill the eleven entries 0x33 to 0x3d
     * with no gap. Sorted by name they appear in a different order: abs__search_close_btn (0x3a)
     * comes before abs__search_edit_frame (0x36).
     */
    public static final int abs__search_badge = 0x7f060034;
    public static final int abs__search_bar = 0x7f060033;
    public static final int abs__search_button = 0x7f060035;
    public static final int abs__search_close_btn = 0x7f06003a;
    public static final int abs__search_edit_frame = 0x7f060036;
    public static final int abs__search_go_btn = 0x7f06003c;
    public static final int abs__search_mag_icon = 0x7f060037;
    public static final int abs__search_plate = 0x7f060038;
    public static final int abs__search_src_text = 0x7f060039;
    public static final int abs__search_voice_btn = 0x7f06003d;
    public static final int abs__shortcut = 0x7f06002a;
    public static final int abs__split_action_bar = 0x7f06002f;
    public static final int abs__submit_area = 0x7f06003b;
    public static final int abs__textButton = 0x7f06001e;
    public static final int abs__title = 0x7f060026;
    public static final int abs__titleDivider = 0x7f060027;
    public static final int abs__up = 0x7f060011;
    /**
     * Entries 0x3e to 0x46 go to nine fields spread across this list by name. In value order they
     * are dashboard_action_bar_relative_layout, header_text_view, send_button,
     * action_bar_main_layout, done_button, header_text, cancel_button, refresh_button and
     * menu_button.
     */
    public static final int action_bar_main_layout = 0x7f060041;
    public static final int avatarImageView = 0x7f06009e;
    public static final int avatarImageViewLayout = 0x7f06009d;
    /**
     * cancel_button (0x44), dialog_approval_cancel_btn (0xfb) and
     * set_share_title_dialog_cancel_btn (0x118) are three separate values. A lookup with one does
     * not match a view tagged with another, so each cancel control must be found by its own field.
     */
    public static final int cancel_button = 0x7f060044;
    public static final int clearable_et_close_btn = 0x7f0600c1;
    public static final int clearable_et_edit_text = 0x7f0600c0;
    /**
     * The com_facebook_ fields lie between entries 0xdb (219, com_facebook_picker_list_view) and
     * 0xef (239, com_facebook_usersettingsfragment_login_button). search_box (0xeb) and
     * picker_subtitle (0xec) sit inside that span without the prefix. facebook_login_button is a
     * separate value at 0x6c.
     */
    public static final int com_facebook_login_activity_progress_bar = 0x7f0600dd;
    public static final int com_facebook_picker_activity_circle = 0x7f0600dc;
    public static final int com_facebook_picker_checkbox = 0x7f0600df;
    public static final int com_facebook_picker_checkbox_stub = 0x7f0600e3;
    public static final int com_facebook_picker_divider = 0x7f0600e7;
    public static final int com_facebook_picker_done_button = 0x7f0600e6;
    public static final int com_facebook_picker_image = 0x7f0600e0;
    public static final int com_facebook_picker_list_section_header = 0x7f0600e4;
    public static final int com_facebook_picker_list_view = 0x7f0600db;
    public static final int com_facebook_picker_profile_pic_stub = 0x7f0600e1;
    public static final int com_facebook_picker_row_activity_circle = 0x7f0600de;
    public static final int com_facebook_picker_title = 0x7f0600e2;
    public static final int com_facebook_picker_title_bar = 0x7f0600e9;
    public static final int com_facebook_picker_title_bar_stub = 0x7f0600e8;
    public static final int com_facebook_picker_top_bar = 0x7f0600e5;
    public static final int com_facebook_placepickerfragment_search_box_stub = 0x7f0600ea;
    public static final int com_facebook_usersettingsfragment_login_button = 0x7f0600ef;
    public static final int com_facebook_usersettingsfragment_logo_image = 0x7f0600ed;
    public static final int com_facebook_usersettingsfragment_profile_name = 0x7f0600ee;
    /**
     * The six comment_row_ ids fill entries 0x14f to 0x154. In value order they run main_layout,
     * thumbnail_layout, thumbnail, username_label, message, date. Sorting by name instead puts
     * date (0x154) first and main_layout (0x14f) second.
     */
    public static final int comment_row_date = 0x7f060154;
    public static final int comment_row_main_layout = 0x7f06014f;
    public static final int comment_row_message = 0x7f060153;
    public static final int comment_row_thumbnail = 0x7f060151;
    public static final int comment_row_thumbnail_layout = 0x7f060150;
    public static final int comment_row_username_label = 0x7f060152;
    public static final int comments_fragment_view_upper_line = 0x7f060130;
    public static final int comments_list_fragment = 0x7f06012e;
    public static final int custom_notification = 0x7f0600f0;
    public static final int dashboard_action_bar_relative_layout = 0x7f06003e;
    public static final int dashboard_list_fragment = 0x7f060149;
    public static final int deleteFromPostButton = 0x7f06012d;
    /**
     * The eight demo_ ids fill entries 0x57 to 0x5e in the order swipe_arrow, swipe_text_arrow,
     * secondary_view, comment_txt, like_txt, favorite_txt, font_txt, share_txt.
     */
    public static final int demo_comment_txt = 0x7f06005a;
    public static final int demo_favorite_txt = 0x7f06005c;
    public static final int demo_font_txt = 0x7f06005d;
    public static final int demo_like_txt = 0x7f06005b;
    public static final int demo_secondary_view = 0x7f060059;
    public static final int demo_share_txt = 0x7f06005e;
    public static final int demo_swipe_arrow = 0x7f060057;
    public static final int demo_swipe_text_arrow = 0x7f060058;
    /**
     * The dialog_approval_ ids occupy 0xf7 to 0xfd, except dialog_approval_report_btn at 0x10c.
     * post_options_facebook_btn_splitter (0xfa) falls between dialog_approval_text (0xf9) and
     * dialog_approval_cancel_btn (0xfb), so it is the prefix, not the value range, that groups
     * these ids.
     */
    public static final int dialog_approval_btn_splitter = 0x7f0600fc;
    public static final int dialog_approval_cancel_btn = 0x7f0600fb;
    public static final int dialog_approval_main_layout = 0x7f0600f7;
    public static final int dialog_approval_ok_btn = 0x7f0600fd;
    public static final int dialog_approval_report_btn = 0x7f06010c;
    public static final int dialog_approval_text = 0x7f0600f9;
    public static final int dialog_approval_view = 0x7f0600f8;
    /**
     * dialog_rate_ ids from main_layout (0xfe) to no_rate_btn (0x105) are eight consecutive
     * entries, since 0x105 minus 0xfe is 7. dialog_rate_later_btn stands apart at 0x10d.
     */
    public static final int dialog_rate_header = 0x7f060100;
    public static final int dialog_rate_header_splitter = 0x7f060101;
    public static final int dialog_rate_later_btn = 0x7f06010d;
    public static final int dialog_rate_main_layout = 0x7f0600fe;
    public static final int dialog_rate_no_rate_btn = 0x7f060105;
    public static final int dialog_rate_rate_btn = 0x7f060104;
    public static final int dialog_rate_text = 0x7f060102;
    public static final int dialog_rate_text_splitter = 0x7f060103;
    public static final int dialog_rate_view = 0x7f0600ff;
    public static final int disableHome = 0x7f06000f;
    public static final int domain_view_main_layout = 0x7f06005f;
    public static final int domain_view_snapss_fragment = 0x7f060061;
    public static final int domain_view_upper_line = 0x7f060060;
    public static final int done_button = 0x7f060042;
    public static final int drawer_layout = 0x7f060148;
    public static final int dummy = 0x7f06008c;
    public static final int edit_query = 0x7f060032;
    public static final int error_message = 0x7f06009f;
    public static final int explore_action_bar_relative_layout = 0x7f060047;
    public static final int explore_action_search_edit_text = 0x7f06004b;
    public static final int explore_action_search_image = 0x7f06004c;
    public static final int explore_fragment_main_layout = 0x7f06014d;
    /**
     * explore_hottest_id (0x16), explore_trending_id (0x17) and explore_latest_id (0x18) are
     * consecutive, and is_liked_id (0x19) and is_favorite_id (0x1a) follow them. All five lie
     * inside the span of the abs__ values.
     */
    public static final int explore_hottest_id = 0x7f060016;
    public static final int explore_latest_id = 0x7f060018;
    public static final int explore_trending_id = 0x7f060017;
    public static final int facebook_login_button = 0x7f06006c;
    public static final int font_size_btn = 0x7f060106;
    public static final int font_style_btn = 0x7f060107;
    public static final int fragment_main_layout = 0x7f060062;
    public static final int fragment_view = 0x7f060064;
    public static final int grid_view_layout = 0x7f06014a;
    public static final int header_text = 0x7f060043;
    public static final int header_text_view = 0x7f06003f;
    public static final int homeAsUp = 0x7f06000c;
    public static final int homepage_btn_splitter = 0x7f060117;
    public static final int hybrid = 0x7f060004;
    public static final int insites_facebook_layout = 0x7f06006a;
    public static final int insites_signup_layout = 0x7f06006d;
    public static final int is_favorite_id = 0x7f06001a;
    public static final int is_liked_id = 0x7f060019;
    public static final int items_list = 0x7f06012f;
    public static final int large = 0x7f060006;
    public static final int left_drawer = 0x7f06014c;
    public static final int listMode = 0x7f060008;
    public static final int list_view_empty_list_layout = 0x7f060131;
    public static final int list_view_empty_list_layout_favorite = 0x7f06014b;
    public static final int list_view_empty_list_text = 0x7f0600d4;
    public static final int list_view_progress_bar = 0x7f060050;
    public static final int list_view_progress_layout = 0x7f060132;
    public static final int load_more_progress = 0x7f06015d;
    public static final int login_logo_section = 0x7f060067;
    public static final int login_screen_main_layout = 0x7f060065;
    public static final int login_skip_text = 0x7f060070;
    public static final int login_sub_title = 0x7f060069;
    public static final int login_term_of_user_text = 0x7f060072;
    public static final int logo_pager_divider = 0x7f060071;
    public static final int menu_button = 0x7f060046;
    public static final int menu_search = 0x7f060162;
    public static final int nishlis_fragment_view = 0x7f060074;
    public static final int no_connection_layout = 0x7f0600d3;
    public static final int no_conversation_email = 0x7f060138;
    public static final int no_conversation_error = 0x7f06013a;
    public static final int no_conversation_layout = 0x7f060136;
    public static final int no_conversation_message = 0x7f060137;
    public static final int no_conversation_name = 0x7f060139;
    /**
     * Sixteen entries, 0x00 to 0x0f, go in value order to none, normal, satellite, terrain,
     * hybrid, small, large, wrap_content, listMode, tabMode, useLogo, showHome, homeAsUp,
     * showTitle, showCustom and disableHome. none holds 0x7f060000, so it is nonzero like every
     * other field here.
     */
    public static final int none = 0x7f060000;
    public static final int normal = 0x7f060001;
    /**
     * notifiation_image (0xf5) sits between notification_image_details_layout (0xf4) and
     * notification_sub_title_details (0xf6). Code must use this exact field name.
     */
    public static final int notifiation_image = 0x7f0600f5;
    public static final int notification_image_details_layout = 0x7f0600f4;
    /**
     * custom_notification (0xf0) and the notification ids at 0xf1 to 0xf6 form a gap-free run of
     * seven entries.
     */
    public static final int notification_logo_layout = 0x7f0600f1;
    public static final int notification_sub_title = 0x7f0600f2;
    public static final int notification_sub_title_details = 0x7f0600f6;
    public static final int notification_title = 0x7f0600f3;
    /**
     * The sixteen notifications_ ids fill 0x75 to 0x84 in four blocks of four, one block per
     * option in the order never, daily, weekly, always. Each block goes layout, label, label
     * description, control; for example, daily is 0x79, 0x7a, 0x7b, 0x7c. Sorting by name instead
     * lists notifications_always first and notifications_weekly_layout last.
     */
    public static final int notifications_always = 0x7f060084;
    public static final int notifications_always_layout = 0x7f060081;
    public static final int notifications_daily = 0x7f06007c;
    public static final int notifications_daily_layout = 0x7f060079;
    public static final int notifications_label_always = 0x7f060082;
    public static final int notifications_label_always_desc = 0x7f060083;
    public static final int notifications_label_daily = 0x7f06007a;
    public static final int notifications_label_daily_desc = 0x7f06007b;
    public static final int notifications_label_never = 0x7f060076;
    public static final int notifications_label_never_desc = 0x7f060077;
    public static final int notifications_label_weekly = 0x7f06007e;
    public static final int notifications_label_weekly_desc = 0x7f06007f;
    public static final int notifications_toggle_never = 0x7f060078;
    public static final int notifications_toggle_never_layout = 0x7f060075;
    public static final int notifications_weekly = 0x7f060080;
    public static final int notifications_weekly_layout = 0x7f06007d;
    public static final int pager = 0x7f0600be;
    public static final int picker_subtitle = 0x7f0600ec;
    public static final int postOptionsButtonList = 0x7f0600d2;
    public static final int postSectionHeaderSplitter = 0x7f0600c2;
    public static final int postSectionHeaderTextView = 0x7f0600d1;
    public static final int postSectionPhoto = 0x7f060066;
    public static final int postSectionPhoto_layout = 0x7f0600cf;
    public static final int post_add_comment_layout = 0x7f060133;
    public static final int post_options_facebook_btn_splitter = 0x7f0600fa;
    public static final int post_photo_comments_send_button = 0x7f060134;
    public static final int post_photo_comments_send_text = 0x7f060135;
    public static final int post_row_root_layout = 0x7f060159;
    public static final int post_section_like_count = 0x7f0600c5;
    public static final int post_section_like_post = 0x7f0600c4;
    public static final int post_section_like_post_layout = 0x7f060109;
    public static final int radiogroup = 0x7f06010e;
    /**
     * refresh_btn (0xd5) and refresh_button (0x45) are separate ids, so a view tagged with one is
     * not found by the other.
     */
    public static final int refresh_btn = 0x7f0600d5;
    public static final int refresh_button = 0x7f060045;
    /**
     * The sixteen register ids, registePasswordPanel included, fill 0x8d to 0x9c.
     * registePasswordPanel sits at 0x95, between register_email_splitter (0x94) and
     * registerNameLayout (0x96).
     */
    public static final int registePasswordPanel = 0x7f060095;
    public static final int registerEmail = 0x7f060093;
    public static final int registerEmailImage = 0x7f060092;
    public static final int registerEmailPanel = 0x7f060091;
    public static final int registerName = 0x7f06009b;
    public static final int registerNameImage = 0x7f06009c;
    public static final int registerNameLayout = 0x7f060096;
    public static final int registerPassword = 0x7f060097;
    public static final int registerPasswordImage = 0x7f060098;
    public static final int register_email_splitter = 0x7f060094;
    public static final int register_main_layout = 0x7f06008d;
    public static final int register_name_splitter = 0x7f06009a;
    public static final int register_panel = 0x7f060090;
    public static final int register_panel_header = 0x7f06008f;
    public static final int register_password_splitter = 0x7f060099;
    public static final int register_view_upper_line = 0x7f06008e;
    public static final int row_icon = 0x7f06015e;
    public static final int row_title = 0x7f06015f;
    public static final int satellite = 0x7f060002;
    public static final int search_box = 0x7f0600eb;
    public static final int search_button = 0x7f060048;
    public static final int search_fragment_main_layout = 0x7f060073;
    public static final int search_user_view = 0x7f0600a0;
    public static final int send_button = 0x7f060040;
    public static final int setAsTeaserButton = 0x7f06012c;
    public static final int set_distance_view = 0x7f06011b;
    /**
     * set_font_roboto (0x10f) through set_font_big (0x114) are six consecutive entries in the
     * order roboto, sans, mono, serif, regular, big, directly after radiogroup at 0x10e.
     */
    public static final int set_font_big = 0x7f060114;
    public static final int set_font_mono = 0x7f060111;
    public static final int set_font_regular = 0x7f060113;
    public static final int set_font_roboto = 0x7f06010f;
    public static final int set_font_sans = 0x7f060110;
    public static final int set_font_serif = 0x7f060112;
    public static final int set_share_title_dialog_cancel_btn = 0x7f060118;
    public static final int set_share_title_dialog_history_edit_text = 0x7f060116;
    public static final int set_share_title_dialog_ok_button = 0x7f060119;
    public static final int set_share_title_view_layout = 0x7f060115;
    public static final int set_visibility_btn_splitter = 0x7f06011d;
    public static final int set_visibility_view_header = 0x7f06011c;
    /**
     * settings_preferences_settings (0xa1) through settings_logout (0xad) form thirteen
     * consecutive entries, including the five settings_facebook_switch_ ids at 0xa4 to 0xa8.
     * settings_main_layout is far away at 0x56, and the seven other settings_preferences_ fields
     * are at 0x85 to 0x8b.
     */
    public static final int settings_about = 0x7f0600ac;
    public static final int settings_contact = 0x7f0600ab;
    public static final int settings_edit_profile = 0x7f0600a3;
    public static final int settings_facebook_switch_header = 0x7f0600a6;
    public static final int settings_facebook_switch_icon = 0x7f0600a5;
    public static final int settings_facebook_switch_layout = 0x7f0600a4;
    public static final int settings_facebook_switch_toggle = 0x7f0600a8;
    public static final int settings_facebook_switch_user_name = 0x7f0600a7;
    public static final int settings_logout = 0x7f0600ad;
    public static final int settings_main_layout = 0x7f060056;
    public static final int settings_notifications_settings = 0x7f0600a2;
    public static final int settings_preferences_big_text = 0x7f06008a;
    public static final int settings_preferences_font_style_layout = 0x7f06008b;
    public static final int settings_preferences_settings = 0x7f0600a1;
    public static final int settings_preferences_small_txt = 0x7f060089;
    public static final int settings_preferences_text_size_layout = 0x7f060088;
    public static final int settings_preferences_view_grid = 0x7f060087;
    public static final int settings_preferences_view_list = 0x7f060086;
    public static final int settings_preferences_view_type_layout = 0x7f060085;
    /**
     * The private and public switches each use four consecutive entries ordered layout, icon,
     * header, toggle: public at 0x11e to 0x121 and private at 0x122 to 0x125. The
     * settings_facebook_switch_ set adds user_name between header and toggle, so it spans five.
     */
    public static final int settings_private_switch_header = 0x7f060124;
    public static final int settings_private_switch_icon = 0x7f060123;
    public static final int settings_private_switch_layout = 0x7f060122;
    public static final int settings_private_switch_toggle = 0x7f060125;
    public static final int settings_public_switch_header = 0x7f060120;
    public static final int settings_public_switch_icon = 0x7f06011f;
    public static final int settings_public_switch_layout = 0x7f06011e;
    public static final int settings_public_switch_toggle = 0x7f060121;
    public static final int settings_rate_us = 0x7f0600a9;
    public static final int settings_share_us = 0x7f0600aa;
    public static final int share_dialog_listview = 0x7f060127;
    public static final int share_dialog_view_main_layout = 0x7f060126;
    public static final int showCustom = 0x7f06000e;
    public static final int showHome = 0x7f06000b;
    public static final int showTitle = 0x7f06000d;
    public static final int side_menu_user_row_main_layout = 0x7f06013c;
    public static final int side_menu_user_row_thumbnail = 0x7f06013e;
    public static final int side_menu_user_row_thumbnail_layout = 0x7f06013d;
    public static final int side_menu_user_row_username_label = 0x7f06013f;
    /**
     * The thirteen signin ids fill 0xae to 0xba, from signin_main_layout to signin_error_label.
     * signin_email_edit_text (0xb3) comes before signinEmailImage (0xb4) by value, though the
     * capitalised name sorts first here.
     */
    public static final int signinEmailImage = 0x7f0600b4;
    public static final int signinEmailPanel = 0x7f0600b2;
    public static final int signinPasswordImage = 0x7f0600b7;
    public static final int signin_dont_have_account = 0x7f0600b8;
    public static final int signin_email_edit_text = 0x7f0600b3;
    public static final int signin_email_splitter = 0x7f0600b5;
    public static final int signin_error_label = 0x7f0600ba;
    public static final int signin_forgot_password = 0x7f0600b9;
    public static final int signin_main_layout = 0x7f0600ae;
    public static final int signin_panel = 0x7f0600b1;
    public static final int signin_panel_header = 0x7f0600b0;
    public static final int signin_password_edit_text = 0x7f0600b6;
    public static final int signin_view_upper_line = 0x7f0600af;
    public static final int single_image = 0x7f060161;
    public static final int single_image_main_layout = 0x7f060160;
    public static final int single_post_view_main_layout = 0x7f0600bb;
    public static final int single_post_view_snapss_fragment = 0x7f0600bc;
    public static final int single_post_view_upper_line = 0x7f060063;
    /**
     * sliding_menu_explore_all (0x140) and sliding_menu_favorite_btn (0x145) bracket the four
     * spinner_menu_ ids at 0x141 to 0x144, so the two groups interleave by value but sort apart by
     * name.
     */
    public static final int sliding_menu_explore_all = 0x7f060140;
    public static final int sliding_menu_favorite_btn = 0x7f060145;
    public static final int sliding_menu_main_layout = 0x7f06013b;
    public static final int sliding_menu_search_btn = 0x7f060146;
    public static final int sliding_menu_settings = 0x7f060147;
    public static final int small = 0x7f060005;
    public static final int snapWebAdressBarLayout = 0x7f06004d;
    public static final int snapWebProgressBar = 0x7f06014e;
    public static final int snapWebView = 0x7f0600bf;
    public static final int snap_web_main_layout = 0x7f0600bd;
    public static final int snapp_coming_soon_layout = 0x7f0600c7;
    public static final int snapp_grid_first_image = 0x7f060156;
    public static final int snapp_grid_item_layout = 0x7f060155;
    public static final int snapp_grid_second_image = 0x7f060158;
    public static final int snapp_grid_second_image_layout = 0x7f060157;
    /**
     * The snapp_list_item_ ids are split. Most lie between 0xc3 and 0xd0, while the add_comment,
     * favorite_button and share_button layouts sit at 0x108, 0x10a and 0x10b, around
     * post_section_like_post_layout at 0x109.
     */
    public static final int snapp_list_item_add_comment = 0x7f0600cb;
    public static final int snapp_list_item_add_comment_layout = 0x7f060108;
    public static final int snapp_list_item_buttons_splitter = 0x7f0600cd;
    public static final int snapp_list_item_buy_btn = 0x7f0600c8;
    public static final int snapp_list_item_favorite_button = 0x7f0600c6;
    public static final int snapp_list_item_favorite_button_layout = 0x7f06010a;
    public static final int snapp_list_item_more_button = 0x7f0600c9;
    public static final int snapp_list_item_number_of_comments = 0x7f0600ca;
    public static final int snapp_list_item_share_button = 0x7f0600cc;
    public static final int snapp_list_item_share_button_layout = 0x7f06010b;
    public static final int snapp_list_item_toolbox_layout = 0x7f0600ce;
    public static final int snapp_list_item_toolbox_product_layout = 0x7f0600c3;
    public static final int snapp_list_item_user_panel_wrapper = 0x7f0600d0;
    public static final int sounds_button = 0x7f06004a;
    public static final int spinner_menu_dating = 0x7f060142;
    public static final int spinner_menu_intimacy = 0x7f060143;
    public static final int spinner_menu_relations = 0x7f060141;
    public static final int spinner_menu_stories = 0x7f060144;
    /**
     * spinner_sort_toggle_group (0x128) is directly followed by spinner_recent (0x129) and
     * spinner_top (0x12a), while spinner_show is far off at 0x49.
     */
    public static final int spinner_recent = 0x7f060129;
    public static final int spinner_show = 0x7f060049;
    public static final int spinner_sort_toggle_group = 0x7f060128;
    public static final int spinner_top = 0x7f06012a;
    public static final int splashTextView = 0x7f060068;
    public static final int tabMode = 0x7f060009;
    public static final int terms_of_use_layout = 0x7f06006b;
    public static final int terrain = 0x7f060003;
    public static final int uploadDialogView = 0x7f06012b;
    public static final int uploadDialogViewLayout = 0x7f06011a;
    public static final int upper_splitter = 0x7f060055;
    public static final int useLogo = 0x7f06000a;
    /**
     * user_row_follow_buton (0x15c) must be referenced by this exact spelling. The user_row_ ids
     * are split between 0xd6 to 0xda and 0x15a to 0x15c.
     */
    public static final int user_row_follow_buton = 0x7f06015c;
    public static final int user_row_insites_label = 0x7f06015b;
    public static final int user_row_main_layout = 0x7f0600d6;
    public static final int user_row_number_of_posts = 0x7f06015a;
    public static final int user_row_snap_date = 0x7f0600da;
    public static final int user_row_thumbnail = 0x7f0600d8;
    public static final int user_row_thumbnail_layout = 0x7f0600d7;
    public static final int user_row_username_label = 0x7f0600d9;
    public static final int wa_login_button = 0x7f06006f;
    public static final int wa_signup_button = 0x7f06006e;
    /**
     * The web_view_ ids occupy 0x4e to 0x54, except 0x50, which goes to list_view_progress_bar.
     */
    public static final int web_view_comments = 0x7f060051;
    public static final int web_view_favorite = 0x7f060053;
    public static final int web_view_font = 0x7f060054;
    public static final int web_view_like = 0x7f060052;
    public static final int web_view_share = 0x7f06004f;
    public static final int web_view_share_layout = 0x7f06004e;
    /**
     * wrap_content comes last by name but holds entry 7. menu_search holds 0x162 (354), the
     * highest entry index among these fields.
     */
    public static final int wrap_content = 0x7f060007;
}
