/*
 * Gives each string resource a named int ID that code passes to Context.getString,
 * Resources.getString or view setters that take a resource ID; these return or show the text for
 * the device's current locale. The fields hold only IDs, never text, so fields such as app_id or
 * ga_trackingId carry an int handle that must be resolved before use. Every member is a public
 * static final int that Java copies into reading classes, so callers see a changed value only
 * after recompiling. An ID with no matching string makes the lookup throw
 * Resources.NotFoundException.
 */
package com.PridaRa;

public final class R$string
{

	/**
	 * Declarations are sorted by name with uppercase before lowercase, which is why
	 * ApplicationName comes first. Unlike the layout IDs, these IDs do not follow that order: this
	 * field is 0x48, while the next, abs__action_bar_home_description, is 0x37.
	 */
	public static final int ApplicationName = 0x7f070048;
	/**
	 * All values share the 0x7f07 upper half, which holds the package and string-type parts of the
	 * 0xPPTTEEEE form. The 274 fields run from entry 0x0000 to 0x0111, a span of exactly 274
	 * values.
	 */
	public static final int abs__action_bar_home_description = 0x7f070037;
	public static final int abs__action_bar_up_description = 0x7f070038;
	public static final int abs__action_menu_overflow_description = 0x7f070039;
	public static final int abs__action_mode_done = 0x7f07003a;
	/**
	 * Adjacent names can hold swapped numbers: this field is 0x3c and the next, see_all, is 0x3b,
	 * so one ID cannot be worked out from its neighbour's by adding one.
	 */
	public static final int abs__activity_chooser_view_dialog_title_default = 0x7f07003c;
	public static final int abs__activity_chooser_view_see_all = 0x7f07003b;
	public static final int abs__activitychooserview_choose_application = 0x7f07003e;
	public static final int abs__searchview_description_clear = 0x7f070043;
	public static final int abs__searchview_description_query = 0x7f070042;
	public static final int abs__searchview_description_search = 0x7f070041;
	public static final int abs__searchview_description_submit = 0x7f070044;
	public static final int abs__searchview_description_voice = 0x7f070045;
	/**
	 * The 15 abs__ strings together take entries 0x37 through 0x45 as one block, though their
	 * numbers jump about in sorted order; 0x3d here sits between 0x45 above and 0x3f below.
	 */
	public static final int abs__share_action_provider_share_with = 0x7f07003d;
	public static final int abs__shareactionprovider_share_with = 0x7f07003f;
	public static final int abs__shareactionprovider_share_with_application = 0x7f070040;
	/**
	 * app_id (0x49) and app_name (0x36) are different resources despite similar names, and mixing
	 * them up reads a different string with no error.
	 */
	public static final int app_id = 0x7f070049;
	public static final int app_name = 0x7f070036;
	/**
	 * The six auth_client_ strings hold entries 0x14 to 0x19. auth_client_using_bad_version_title
	 * has the lowest of them, 0x14, though it is declared last in the group.
	 */
	public static final int auth_client_needs_enabling_title = 0x7f070015;
	public static final int auth_client_needs_installation_title = 0x7f070016;
	public static final int auth_client_needs_update_title = 0x7f070017;
	public static final int auth_client_play_services_err_notification_msg = 0x7f070018;
	public static final int auth_client_requested_by_msg = 0x7f070019;
	public static final int auth_client_using_bad_version_title = 0x7f070014;
	/**
	 * The 25 com_facebook_ strings fill entries 0x1b through 0x33, with numbers unrelated to their
	 * sorted order: choose_friends here is 0x2a, while dialogloginactivity_ok_button below is
	 * 0x1b.
	 */
	public static final int com_facebook_choose_friends = 0x7f07002a;
	public static final int com_facebook_dialogloginactivity_ok_button = 0x7f07001b;
	public static final int com_facebook_internet_permission_error_message = 0x7f07002e;
	public static final int com_facebook_internet_permission_error_title = 0x7f07002d;
	public static final int com_facebook_loading = 0x7f07002c;
	public static final int com_facebook_loginview_cancel_action = 0x7f070021;
	public static final int com_facebook_loginview_log_in_button = 0x7f07001d;
	public static final int com_facebook_loginview_log_out_action = 0x7f070020;
	public static final int com_facebook_loginview_log_out_button = 0x7f07001c;
	public static final int com_facebook_loginview_logged_in_as = 0x7f07001e;
	public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f07001f;
	public static final int com_facebook_logo_content_description = 0x7f070022;
	public static final int com_facebook_nearby = 0x7f07002b;
	public static final int com_facebook_picker_done_button_text = 0x7f070029;
	public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f070027;
	public static final int com_facebook_placepicker_subtitle_format = 0x7f070026;
	public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f070028;
	public static final int com_facebook_requesterror_password_changed = 0x7f070031;
	public static final int com_facebook_requesterror_permissions = 0x7f070033;
	public static final int com_facebook_requesterror_reconnect = 0x7f070032;
	public static final int com_facebook_requesterror_relogin = 0x7f070030;
	public static final int com_facebook_requesterror_web_login = 0x7f07002f;
	public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f070023;
	public static final int com_facebook_usersettingsfragment_logged_in = 0x7f070024;
	public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f070025;
	/**
	 * The 20 common_ strings, including the two common_signin_button ones, hold the lowest
	 * entries, 0x00 through 0x13. common_google_play_services_install_title, at 0x7f070000, is the
	 * smallest ID in the class.
	 */
	public static final int common_google_play_services_enable_button = 0x7f070006;
	public static final int common_google_play_services_enable_text = 0x7f070005;
	public static final int common_google_play_services_enable_title = 0x7f070004;
	public static final int common_google_play_services_install_button = 0x7f070003;
	public static final int common_google_play_services_install_text_phone = 0x7f070001;
	public static final int common_google_play_services_install_text_tablet = 0x7f070002;
	public static final int common_google_play_services_install_title = 0x7f070000;
	public static final int common_google_play_services_invalid_account_text = 0x7f07000c;
	public static final int common_google_play_services_invalid_account_title = 0x7f07000b;
	public static final int common_google_play_services_network_error_text = 0x7f07000a;
	public static final int common_google_play_services_network_error_title = 0x7f070009;
	public static final int common_google_play_services_unknown_issue = 0x7f07000d;
	public static final int common_google_play_services_unsupported_date_text = 0x7f070010;
	public static final int common_google_play_services_unsupported_text = 0x7f07000f;
	public static final int common_google_play_services_unsupported_title = 0x7f07000e;
	public static final int common_google_play_services_update_button = 0x7f070011;
	public static final int common_google_play_services_update_text = 0x7f070008;
	public static final int common_google_play_services_update_title = 0x7f070007;
	public static final int common_signin_button_text = 0x7f070012;
	public static final int common_signin_button_text_long = 0x7f070013;
	public static final int connect_with_email = 0x7f07004c;
	/**
	 * This field is only a handle to a string resource whose int value is 2131165254. Code that
	 * needs the text must call getString on it rather than use the int.
	 */
	public static final int ga_trackingId = 0x7f070046;
	public static final int hello = 0x7f070035;
	public static final int location_client_powered_by_google = 0x7f07001a;
	public static final int register_with_email = 0x7f07004d;
	public static final int snapp_about_label = 0x7f07007f;
	public static final int snapp_all_label = 0x7f0700b9;
	public static final int snapp_all_notification_explanation_label = 0x7f0700de;
	public static final int snapp_always_label = 0x7f0700da;
	public static final int snapp_anonynous_label = 0x7f0700c4;
	/**
	 * snapp_apache_2_copyright (0xaf) ends the run of credit strings that begins at
	 * snapp_credit_header_abs (0xa4).
	 */
	public static final int snapp_apache_2_copyright = 0x7f0700af;
	public static final int snapp_articles_label = 0x7f0700bd;
	public static final int snapp_broken_link_label = 0x7f070104;
	public static final int snapp_buy_label = 0x7f07010d;
	public static final int snapp_cancel_label = 0x7f070050;
	public static final int snapp_cannot_connect_with_facebook_label = 0x7f07009c;
	public static final int snapp_cannot_open_market = 0x7f0700b0;
	public static final int snapp_cant_invite_friends_label = 0x7f07006b;
	public static final int snapp_choose_font_label = 0x7f0700e4;
	public static final int snapp_choose_size_label = 0x7f0700e5;
	public static final int snapp_coming_label = 0x7f070110;
	public static final int snapp_comments_label = 0x7f070078;
	public static final int snapp_contact_us_label = 0x7f0700c2;
	public static final int snapp_conversation_label = 0x7f0700cf;
	public static final int snapp_created_with_insites_label = 0x7f0700b6;
	public static final int snapp_creating_account_label = 0x7f0700ff;
	public static final int snapp_creating_post_label = 0x7f070077;
	public static final int snapp_credit_copyright_abs = 0x7f0700a6;
	public static final int snapp_credit_copyright_facebook = 0x7f0700ae;
	public static final int snapp_credit_copyright_loaderex = 0x7f0700ab;
	public static final int snapp_credit_copyright_universal_loader = 0x7f0700f9;
	public static final int snapp_credit_header_abs = 0x7f0700a4;
	public static final int snapp_credit_header_facebook = 0x7f0700ac;
	public static final int snapp_credit_header_loaderex = 0x7f0700a9;
	public static final int snapp_credit_header_universal_loader = 0x7f0700a7;
	public static final int snapp_credit_link_abs = 0x7f0700a5;
	public static final int snapp_credit_link_facebook = 0x7f0700ad;
	public static final int snapp_credit_link_loaderex = 0x7f0700aa;
	public static final int snapp_credit_link_universal_loader = 0x7f0700a8;
	public static final int snapp_daily_label = 0x7f0700d8;
	public static final int snapp_dating_label = 0x7f0700bf;
	/**
	 * The *_ago labels, together with last_month, yesterday, last_year and now, form one run from
	 * 0x81 to 0x8b: last_month 0x81, yesterday 0x82, days_ago 0x83, hours_ago 0x84, hour_ago 0x85,
	 * minutes_ago 0x86, minute_ago 0x87, months_ago 0x88, last_year 0x89, years_ago 0x8a, now
	 * 0x8b.
	 */
	public static final int snapp_days_ago_label = 0x7f070083;
	public static final int snapp_demo_comment_label = 0x7f0700ee;
	public static final int snapp_demo_favorite_label = 0x7f0700ea;
	public static final int snapp_demo_font_label = 0x7f0700ed;
	public static final int snapp_demo_like_label = 0x7f0700eb;
	public static final int snapp_demo_share_label = 0x7f0700ef;
	public static final int snapp_demo_want_label = 0x7f0700ec;
	public static final int snapp_display_label = 0x7f0700e0;
	public static final int snapp_dont_have_account_label = 0x7f07005e;
	public static final int snapp_edit_profile_label = 0x7f070056;
	public static final int snapp_email_already_taken_label = 0x7f070098;
	public static final int snapp_email_label = 0x7f070058;
	public static final int snapp_email_was_sent_label = 0x7f070073;
	/**
	 * The empty_list labels are not grouped: snapps is 0x75 and comments 0x76, but favorites is
	 * 0xfb. Code that picks one of them by kind has to name each constant; it cannot get the ID by
	 * an offset.
	 */
	public static final int snapp_empty_list_comments_label = 0x7f070076;
	public static final int snapp_empty_list_favorites_label = 0x7f0700fb;
	public static final int snapp_empty_list_snapps_label = 0x7f070075;
	public static final int snapp_empty_message_error = 0x7f0700d3;
	public static final int snapp_facebook_label = 0x7f070080;
	public static final int snapp_facebook_reg_error_label = 0x7f0700c7;
	public static final int snapp_fail_update_profile_label = 0x7f070099;
	public static final int snapp_favorite_label = 0x7f0700e7;
	public static final int snapp_favorites_label = 0x7f0700c1;
	public static final int snapp_fill_in_your_details_label = 0x7f070091;
	public static final int snapp_follow_label = 0x7f07008c;
	public static final int snapp_font_size_label = 0x7f0700e2;
	public static final int snapp_font_style_label = 0x7f0700e3;
	public static final int snapp_fonts_credit_1_loader = 0x7f0700f7;
	public static final int snapp_fonts_credit_1_name = 0x7f0700f8;
	public static final int snapp_fonts_credits_loader = 0x7f0700f6;
	public static final int snapp_forgot_password_label = 0x7f07005f;
	public static final int snapp_fun_label = 0x7f0700bc;
	public static final int snapp_general_error_label = 0x7f0700c9;
	public static final int snapp_home_label = 0x7f070074;
	public static final int snapp_hour_ago_label = 0x7f070085;
	public static final int snapp_hours_ago_label = 0x7f070084;
	/**
	 * icons_credits_loader (0xf1) and icons_credit_1 to 4 (0xf2 to 0xf5) are consecutive, followed
	 * by the fonts credit strings at 0xf6 to 0xf8. The singular credit and plural credits names
	 * differ by one letter yet are distinct IDs.
	 */
	public static final int snapp_icons_credit_1_loader = 0x7f0700f2;
	public static final int snapp_icons_credit_2_loader = 0x7f0700f3;
	public static final int snapp_icons_credit_3_loader = 0x7f0700f4;
	public static final int snapp_icons_credit_4_loader = 0x7f0700f5;
	public static final int snapp_icons_credits_loader = 0x7f0700f1;
	public static final int snapp_insite_visibility_label = 0x7f0700b3;
	public static final int snapp_insite_was_reported_label = 0x7f070090;
	public static final int snapp_insites_intro_label = 0x7f070047;
	public static final int snapp_insites_intro_short = 0x7f0700e6;
	public static final int snapp_insites_label = 0x7f07004f;
	public static final int snapp_insites_team_label = 0x7f0700d5;
	public static final int snapp_insites_trademark_label = 0x7f0700a2;
	public static final int snapp_intimacy_label = 0x7f0700c0;
	public static final int snapp_invalid_connection_label = 0x7f0700b7;
	public static final int snapp_invalid_email_address = 0x7f0700d2;
	/**
	 * The three inventation_ strings take 0x6d to 0x6f, with sent (0x6d) first by number even
	 * though cancelled and failed sort before it by name.
	 */
	public static final int snapp_inventation_cancelled_label = 0x7f07006e;
	public static final int snapp_inventation_failed_label = 0x7f07006f;
	public static final int snapp_inventations_sent_label = 0x7f07006d;
	public static final int snapp_last_month_label = 0x7f070081;
	public static final int snapp_last_year_label = 0x7f070089;
	public static final int snapp_like_label = 0x7f0700e8;
	public static final int snapp_linked_accounts_label = 0x7f0700d6;
	public static final int snapp_loading_label = 0x7f0700fd;
	public static final int snapp_login_label = 0x7f0700cd;
	/**
	 * This snapp_ entry is 0x34, placed right after the com_facebook_ block ending at 0x33. That
	 * is far below every other snapp_ ID, which start at 0x47 with snapp_insites_intro_label.
	 */
	public static final int snapp_login_with_facebook_label = 0x7f070034;
	public static final int snapp_logo_sentance_label = 0x7f07009f;
	public static final int snapp_logo_sentance_label_1 = 0x7f07009e;
	public static final int snapp_logout_label = 0x7f07004e;
	public static final int snapp_minute_ago_label = 0x7f070087;
	public static final int snapp_minutes_ago_label = 0x7f070086;
	public static final int snapp_months_ago_label = 0x7f070088;
	/**
	 * never, daily, weekly and always (0xd7 to 0xda) sit directly before the four notification
	 * explanation strings (0xdb to 0xde). Those run in the order never, once_day, once_week, then
	 * all.
	 */
	public static final int snapp_never_label = 0x7f0700d7;
	public static final int snapp_never_notification_explanation_label = 0x7f0700db;
	public static final int snapp_no_installed_apps_found_label = 0x7f0700c8;
	public static final int snapp_no_internet_connection_label = 0x7f07009b;
	public static final int snapp_no_label = 0x7f070052;
	public static final int snapp_no_rate_btn_label = 0x7f070109;
	public static final int snapp_not_logged_in_edit_label = 0x7f0700c6;
	public static final int snapp_not_logged_in_label = 0x7f0700c5;
	public static final int snapp_not_valid_email_label = 0x7f070079;
	public static final int snapp_not_valid_name_label = 0x7f07007b;
	public static final int snapp_not_valid_password_label = 0x7f07007a;
	public static final int snapp_notifications_label = 0x7f070057;
	public static final int snapp_now_label = 0x7f07008b;
	public static final int snapp_ok_label = 0x7f07007c;
	public static final int snapp_once_day_notification_explanation_label = 0x7f0700dc;
	public static final int snapp_once_week_notification_explanation_label = 0x7f0700dd;
	public static final int snapp_only_me_label = 0x7f0700b5;
	public static final int snapp_open_gallery_label = 0x7f070062;
	public static final int snapp_open_url_label = 0x7f07008e;
	public static final int snapp_password_label = 0x7f07005a;
	public static final int snapp_password_not_changed_label = 0x7f070064;
	public static final int snapp_please_connect_label = 0x7f0700b8;
	public static final int snapp_post_to_facebook_failed = 0x7f070096;
	public static final int snapp_post_to_facebook_success = 0x7f070095;
	public static final int snapp_preferences_label = 0x7f070092;
	public static final int snapp_press_label = 0x7f0700fc;
	public static final int snapp_profile_image_label = 0x7f070063;
	public static final int snapp_public_label = 0x7f0700b4;
	/**
	 * The rate-related strings run rate_msg 0x105, want_msg 0x106, rate_btn 0x107, rate_later_btn
	 * 0x108 and no_rate_btn 0x109. The refresh and sounds labels follow at 0x10a to 0x10c.
	 */
	public static final int snapp_rate_btn_label = 0x7f070107;
	public static final int snapp_rate_later_btn_label = 0x7f070108;
	public static final int snapp_rate_msg_label = 0x7f070105;
	public static final int snapp_rate_us_label = 0x7f070094;
	public static final int snapp_read_source_label = 0x7f0700f0;
	public static final int snapp_recent_label = 0x7f0700cb;
	public static final int snapp_refresh_label = 0x7f07010a;
	public static final int snapp_register_header_label = 0x7f07005c;
	public static final int snapp_register_label = 0x7f07005b;
	public static final int snapp_registration_error_label = 0x7f070100;
	public static final int snapp_relatioships_label = 0x7f0700be;
	public static final int snapp_remove_picture_label = 0x7f070065;
	public static final int snapp_search_dotted_label = 0x7f0700fe;
	public static final int snapp_search_label = 0x7f07007e;
	public static final int snapp_select_image_label = 0x7f070060;
	public static final int snapp_send_label = 0x7f070055;
	public static final int snapp_sending_post_to_facebook_success = 0x7f070097;
	public static final int snapp_settings_label = 0x7f07006a;
	public static final int snapp_share_email_header_label = 0x7f070054;
	public static final int snapp_share_failed_label = 0x7f07006c;
	public static final int snapp_share_insite_label = 0x7f070053;
	public static final int snapp_share_insites_header_label = 0x7f070103;
	public static final int snapp_share_label = 0x7f07007d;
	public static final int snapp_share_us_label = 0x7f0700ce;
	public static final int snapp_signin_header_label = 0x7f07005d;
	public static final int snapp_signin_label = 0x7f070067;
	public static final int snapp_signup_label = 0x7f070068;
	public static final int snapp_skip_label = 0x7f0700c3;
	public static final int snapp_soon_label = 0x7f070111;
	public static final int snapp_sort_by_label = 0x7f0700ca;
	public static final int snapp_sounds_off_label = 0x7f07010b;
	public static final int snapp_sounds_on_label = 0x7f07010c;
	public static final int snapp_stories_label = 0x7f0700ba;
	public static final int snapp_success_label = 0x7f070072;
	public static final int snapp_sure_you_want_to_logout_label = 0x7f070066;
	public static final int snapp_swipe_for_more_label = 0x7f0700e9;
	public static final int snapp_swipe_to_learn_more = 0x7f07009d;
	public static final int snapp_take_picture_label = 0x7f070061;
	public static final int snapp_terms_of_use_label = 0x7f070093;
	/**
	 * The four terms_of_use strings are scattered: label 0x93, login_label 0xa1, url 0xb1 and
	 * bold_underline 0xb2. The url field is still a string ID, so it must be resolved with
	 * getString before it can be used as a link.
	 */
	public static final int snapp_terms_of_use_label_bold_underline = 0x7f0700b2;
	public static final int snapp_terms_of_use_login_label = 0x7f0700a1;
	public static final int snapp_terms_of_use_url = 0x7f0700b1;
	public static final int snapp_text_size_label = 0x7f0700e1;
	public static final int snapp_thanks_for_contact = 0x7f0700d4;
	public static final int snapp_thanks_label = 0x7f07010f;
	public static final int snapp_third_party_credit_label = 0x7f0700a3;
	public static final int snapp_tips_label = 0x7f0700bb;
	public static final int snapp_top_label = 0x7f0700cc;
	public static final int snapp_try_this_out_label = 0x7f070069;
	public static final int snapp_unfollow_label = 0x7f07008d;
	public static final int snapp_update_profile_success_label = 0x7f07009a;
	public static final int snapp_updating_account_label = 0x7f0700df;
	public static final int snapp_user_not_exist_label = 0x7f070070;
	public static final int snapp_username_label = 0x7f070059;
	public static final int snapp_username_optional_label = 0x7f0700d1;
	public static final int snapp_version_label = 0x7f07004b;
	/**
	 * want_label begins the last run, 0x10e to 0x111, followed by thanks_label, coming_label and
	 * finally soon_label, the highest ID in the class.
	 */
	public static final int snapp_want_label = 0x7f07010e;
	public static final int snapp_want_msg_label = 0x7f070106;
	public static final int snapp_weekly_label = 0x7f0700d9;
	public static final int snapp_welcome_label = 0x7f0700a0;
	public static final int snapp_whats_on_your_mind_label = 0x7f0700d0;
	public static final int snapp_would_you_like_to_report_label = 0x7f07008f;
	public static final int snapp_write_something_label = 0x7f0700fa;
	public static final int snapp_write_your_comment_label = 0x7f070101;
	public static final int snapp_wrong_password_label = 0x7f070071;
	public static final int snapp_years_ago_label = 0x7f07008a;
	public static final int snapp_yes_label = 0x7f070051;
	public static final int snapp_yesterday_label = 0x7f070082;
	public static final int snapp_you_label = 0x7f070102;
	/**
	 * version (0x4a) and snapp_version_label (0x4b) are separate, adjacent entries. The int here
	 * is 2131165258, a resource handle and not a version number.
	 */
	public static final int version = 0x7f07004a;
}
