/*
 * Gives each layout resource a named int ID that code passes to calls such as
 * Activity.setContentView or LayoutInflater.inflate, which look the layout up in the app's
 * packaged resource table. The class has no state and no methods. Every member is a public static
 * final int, so Java copies each value into the classes that read it, and a changed value only
 * reaches callers once they are recompiled. Each ID must match the resource table shipped with the
 * app; an ID with no matching layout makes the lookup throw Resources.NotFoundException at run
 * time.
 */
package com.PridaRa;

public final class R$layout
{

	/**
	 * Android resource IDs take the form 0xPPTTEEEE. In every field here PP is 0x7f and TT is
	 * 0x03, and the entry part starts at 0x0000 with this field. It rises by one per field in
	 * declaration order, which is also the alphabetical order of the names.
	 */
	public static final int abs__action_bar_home = 0x7f030000;
	public static final int abs__action_bar_tab = 0x7f030001;
	public static final int abs__action_bar_tab_bar_view = 0x7f030002;
	public static final int abs__action_bar_title_item = 0x7f030003;
	public static final int abs__action_menu_item_layout = 0x7f030004;
	public static final int abs__action_menu_layout = 0x7f030005;
	public static final int abs__action_mode_bar = 0x7f030006;
	public static final int abs__action_mode_close_item = 0x7f030007;
	public static final int abs__activity_chooser_view = 0x7f030008;
	public static final int abs__activity_chooser_view_list_item = 0x7f030009;
	/**
	 * Entry numbers are hexadecimal, so 0x7f03000a follows 0x7f030009, and this field is entry 10,
	 * counting from 0 at abs__action_bar_home.
	 */
	public static final int abs__dialog_title_holo = 0x7f03000a;
	public static final int abs__list_menu_item_checkbox = 0x7f03000b;
	public static final int abs__list_menu_item_icon = 0x7f03000c;
	public static final int abs__list_menu_item_layout = 0x7f03000d;
	public static final int abs__list_menu_item_radio = 0x7f03000e;
	public static final int abs__popup_menu_item_layout = 0x7f03000f;
	public static final int abs__screen_action_bar = 0x7f030010;
	public static final int abs__screen_action_bar_overlay = 0x7f030011;
	public static final int abs__screen_simple = 0x7f030012;
	public static final int abs__screen_simple_overlay_action_mode = 0x7f030013;
	public static final int abs__search_dropdown_item_icons_2line = 0x7f030014;
	public static final int abs__search_view = 0x7f030015;
	public static final int abs__simple_dropdown_hint = 0x7f030016;
	/**
	 * The abs__ entries stop at 0x16, and the run continues from 0x17 with no gap, because
	 * numbering follows the sorted names and not the prefix.
	 */
	public static final int action_bar_comments = 0x7f030017;
	public static final int action_bar_contact = 0x7f030018;
	public static final int action_bar_done_cancel = 0x7f030019;
	public static final int action_bar_favorites = 0x7f03001a;
	public static final int action_bar_main_view = 0x7f03001b;
	public static final int action_bar_notifications = 0x7f03001c;
	public static final int action_bar_search = 0x7f03001d;
	public static final int action_bar_settings = 0x7f03001e;
	public static final int action_bar_snap_web = 0x7f03001f;
	public static final int activity_about = 0x7f030020;
	public static final int activity_demo_view = 0x7f030021;
	public static final int activity_domain_view = 0x7f030022;
	public static final int activity_fragment_container_view = 0x7f030023;
	public static final int activity_login_view = 0x7f030024;
	public static final int activity_nishlis_view = 0x7f030025;
	public static final int activity_notifications_settings = 0x7f030026;
	public static final int activity_preferences_view = 0x7f030027;
	public static final int activity_register_view = 0x7f030028;
	public static final int activity_search_view = 0x7f030029;
	public static final int activity_settings_view = 0x7f03002a;
	public static final int activity_signin_view = 0x7f03002b;
	public static final int activity_single_post = 0x7f03002c;
	public static final int activity_snap_web = 0x7f03002d;
	public static final int activity_splash = 0x7f03002e;
	public static final int activity_terms_of_use = 0x7f03002f;
	public static final int clearable_edit_text = 0x7f030030;
	public static final int clearable_url_edit_text = 0x7f030031;
	public static final int cmp_insite_picture = 0x7f030032;
	public static final int cmp_insite_picture_2 = 0x7f030033;
	public static final int cmp_no_internet_connection = 0x7f030034;
	public static final int cmp_no_internet_connection_web = 0x7f030035;
	public static final int cmp_user_info = 0x7f030036;
	public static final int cmp_user_info_grid = 0x7f030037;
	/**
	 * The com_facebook_ layouts take entries 0x38 to 0x44 as one unbroken block of 13 IDs.
	 */
	public static final int com_facebook_friendpickerfragment = 0x7f030038;
	public static final int com_facebook_login_activity_layout = 0x7f030039;
	public static final int com_facebook_picker_activity_circle_row = 0x7f03003a;
	public static final int com_facebook_picker_checkbox = 0x7f03003b;
	public static final int com_facebook_picker_image = 0x7f03003c;
	public static final int com_facebook_picker_list_row = 0x7f03003d;
	public static final int com_facebook_picker_list_section_header = 0x7f03003e;
	public static final int com_facebook_picker_search_box = 0x7f03003f;
	public static final int com_facebook_picker_title_bar = 0x7f030040;
	public static final int com_facebook_picker_title_bar_stub = 0x7f030041;
	public static final int com_facebook_placepickerfragment = 0x7f030042;
	public static final int com_facebook_placepickerfragment_list_row = 0x7f030043;
	public static final int com_facebook_usersettingsfragment = 0x7f030044;
	public static final int custom_notification = 0x7f030045;
	public static final int dialog_approval = 0x7f030046;
	public static final int dialog_coming_soon = 0x7f030047;
	public static final int dialog_font_menu = 0x7f030048;
	public static final int dialog_list_popup = 0x7f030049;
	public static final int dialog_not_logged_in = 0x7f03004a;
	public static final int dialog_not_logged_in_edit = 0x7f03004b;
	public static final int dialog_rate = 0x7f03004c;
	public static final int dialog_set_font = 0x7f03004d;
	public static final int dialog_set_font_size = 0x7f03004e;
	public static final int dialog_set_share_title = 0x7f03004f;
	public static final int dialog_set_visibility = 0x7f030050;
	public static final int dialog_share = 0x7f030051;
	public static final int dialog_spinner_menu = 0x7f030052;
	public static final int dialog_uploaded_image_options = 0x7f030053;
	public static final int fragment_comments = 0x7f030054;
	public static final int fragment_contact = 0x7f030055;
	public static final int fragment_sliding_menu = 0x7f030056;
	public static final int fragment_snapps = 0x7f030057;
	public static final int fragment_web = 0x7f030058;
	/**
	 * Similar names such as list_row_snapps_grid (0x5a) and list_row_snapps_grid_2 (0x5b) are
	 * distinct resources, so using one constant in place of the other inflates a different layout
	 * without any compile error.
	 */
	public static final int list_row_comments = 0x7f030059;
	public static final int list_row_snapps_grid = 0x7f03005a;
	public static final int list_row_snapps_grid_2 = 0x7f03005b;
	public static final int list_row_snapps_list = 0x7f03005c;
	public static final int list_row_snapps_list_2 = 0x7f03005d;
	public static final int list_row_snapps_list_grid = 0x7f03005e;
	public static final int list_row_spinner = 0x7f03005f;
	public static final int list_row_user_info_single_post = 0x7f030060;
	public static final int load_more_button = 0x7f030061;
	/**
	 * These are plain ints, so they can serve as switch labels. Passed where a count or index is
	 * expected, they compile and silently use a large number: 0x7f030062 here is 2130903138.
	 */
	public static final int main = 0x7f030062;
	public static final int row = 0x7f030063;
	public static final int sherlock_spinner_dropdown_item = 0x7f030064;
	public static final int sherlock_spinner_item = 0x7f030065;
	/**
	 * This last entry is 0x66, or 102, so the 103 layout IDs fill entries 0 through 102 with no
	 * gaps.
	 */
	public static final int single_image = 0x7f030066;
}
