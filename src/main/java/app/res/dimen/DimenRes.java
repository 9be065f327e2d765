/*
 * Maps a fixed set of names to distinct int values, held as compile-time constants in one final
 * class with no methods, no instance state and no logic, so other code reads them only by name.
 * All 344 fields share the upper sixteen bits 0x7f07, and their values rise strictly in
 * declaration order, from 0x7f070001 for the first field to 0x7f070327 for the last. Each field is
 * a constant variable, so the compiler copies its value into every class that reads it, and a
 * changed number here reaches those callers only after they are recompiled. There is no call order
 * or shared mutable state to respect.
 */
package app.res.dimen;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so the compiler
 * supplies a public no-argument one; an instance would carry nothing, since every member is
 * static. Every member is a public static final int set from a hexadecimal literal, which makes
 * each one usable as a switch case label or an annotation value. All literals lie below
 * 0x80000000, so every field is a positive int, and no two fields hold the same number, so a value
 * maps back to exactly one name in this class.
 */
public final class DimenRes {

    /**
     * The first run is contiguous: its 78 fields take the values 0x7f070001 through 0x7f07004e,
     * one apart, since 0x7f07004e minus 0x7f070001 is 0x4d, or 77 steps between 78 fields. Code
     * should still read each constant by name rather than compute it from a neighbour, because
     * this one-step spacing does not hold across the whole class.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070001;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070002;
    public static final int abc_action_bar_default_height_material = 0x7f070003;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070005;
    public static final int abc_action_bar_elevation_material = 0x7f070006;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070007;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070009;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
    public static final int abc_action_button_min_height_material = 0x7f07000e;
    public static final int abc_action_button_min_width_material = 0x7f07000f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
    public static final int abc_alert_dialog_button_dimen = 0x7f070012;
    public static final int abc_button_inset_horizontal_material = 0x7f070013;
    public static final int abc_button_inset_vertical_material = 0x7f070014;
    public static final int abc_button_padding_horizontal_material = 0x7f070015;
    public static final int abc_button_padding_vertical_material = 0x7f070016;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;
    public static final int abc_config_prefDialogWidth = 0x7f070018;
    public static final int abc_control_corner_material = 0x7f070019;
    public static final int abc_control_inset_material = 0x7f07001a;
    public static final int abc_control_padding_material = 0x7f07001b;
    public static final int abc_dialog_corner_radius_material = 0x7f07001c;
    public static final int abc_dialog_fixed_height_major = 0x7f07001d;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001e;
    public static final int abc_dialog_fixed_width_major = 0x7f07001f;
    public static final int abc_dialog_fixed_width_minor = 0x7f070020;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070021;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070022;
    public static final int abc_dialog_min_width_major = 0x7f070023;
    public static final int abc_dialog_min_width_minor = 0x7f070024;
    public static final int abc_dialog_padding_material = 0x7f070025;
    public static final int abc_dialog_padding_top_material = 0x7f070026;
    public static final int abc_dialog_title_divider_material = 0x7f070027;
    public static final int abc_disabled_alpha_material_dark = 0x7f070028;
    public static final int abc_disabled_alpha_material_light = 0x7f070029;
    public static final int abc_dropdownitem_icon_width = 0x7f07002a;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;
    public static final int abc_edit_text_inset_top_material = 0x7f07002f;
    public static final int abc_floating_window_z = 0x7f070030;
    public static final int abc_list_item_height_large_material = 0x7f070031;
    public static final int abc_list_item_height_material = 0x7f070032;
    public static final int abc_list_item_height_small_material = 0x7f070033;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
    public static final int abc_panel_menu_list_width = 0x7f070035;
    public static final int abc_progress_bar_height_material = 0x7f070036;
    public static final int abc_search_view_preferred_height = 0x7f070037;
    public static final int abc_search_view_preferred_width = 0x7f070038;
    public static final int abc_seekbar_track_background_height_material = 0x7f070039;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
    public static final int abc_switch_padding = 0x7f07003c;
    public static final int abc_text_size_body_1_material = 0x7f07003d;
    public static final int abc_text_size_body_2_material = 0x7f07003e;
    public static final int abc_text_size_button_material = 0x7f07003f;
    public static final int abc_text_size_caption_material = 0x7f070040;
    public static final int abc_text_size_display_1_material = 0x7f070041;
    public static final int abc_text_size_display_2_material = 0x7f070042;
    public static final int abc_text_size_display_3_material = 0x7f070043;
    public static final int abc_text_size_display_4_material = 0x7f070044;
    public static final int abc_text_size_headline_material = 0x7f070045;
    public static final int abc_text_size_large_material = 0x7f070046;
    public static final int abc_text_size_medium_material = 0x7f070047;
    public static final int abc_text_size_menu_header_material = 0x7f070048;
    public static final int abc_text_size_menu_material = 0x7f070049;
    public static final int abc_text_size_small_material = 0x7f07004a;
    public static final int abc_text_size_subhead_material = 0x7f07004b;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004c;
    public static final int abc_text_size_title_material = 0x7f07004d;
    public static final int abc_text_size_title_material_toolbar = 0x7f07004e;
    /**
     * Here the numbering jumps from 0x7f07004e to 0x7f070057, a step of 9 rather than 1, and the
     * next field jumps again, to 0x7f07006c. Code must not derive a value by adding an offset to a
     * neighbouring field: because of these gaps, a neighbour's value plus one is not necessarily
     * the value of any field in this class.
     */
    public static final int action_bar_size = 0x7f070057;
    public static final int appcompat_dialog_background_inset = 0x7f07006c;
    /**
     * These three fields are consecutive, at 0x7f070098, 0x7f070099 and 0x7f07009a, after a jump
     * of 0x2c from the field above. No field here holds a value between 0x7f07009a and the start
     * of the next run.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070098;
    public static final int cardview_default_elevation = 0x7f070099;
    public static final int cardview_default_radius = 0x7f07009a;
    /**
     * Seven consecutive values, 0x7f070148 to 0x7f07014e, follow a jump of 0xae from 0x7f07009a.
     * The run ends before default_dimension, which sits 8 further on, at 0x7f070156.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070148;
    public static final int compat_button_inset_vertical_material = 0x7f070149;
    public static final int compat_button_padding_horizontal_material = 0x7f07014a;
    public static final int compat_button_padding_vertical_material = 0x7f07014b;
    public static final int compat_control_corner_material = 0x7f07014c;
    public static final int compat_notification_large_icon_max_height = 0x7f07014d;
    public static final int compat_notification_large_icon_max_width = 0x7f07014e;
    /**
     * This single field stands alone between two jumps. It is 8 above the field before it and 0xc
     * below the next field, at 0x7f070162.
     */
    public static final int default_dimension = 0x7f070156;
    /**
     * A contiguous stretch of 46 fields begins here, running from 0x7f070162 to 0x7f07018f: 0x18f
     * minus 0x162 is 0x2d, or 45 steps. It continues unbroken across the blank line below, which
     * is layout only, since design_navigation_icon_size is 0x7f07017a and the field after the
     * blank line is 0x7f07017b.
     */
    public static final int design_appbar_elevation = 0x7f070162;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070163;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070164;
    public static final int design_bottom_navigation_active_text_size = 0x7f070165;
    public static final int design_bottom_navigation_elevation = 0x7f070166;
    public static final int design_bottom_navigation_height = 0x7f070167;
    public static final int design_bottom_navigation_icon_size = 0x7f070168;
    public static final int design_bottom_navigation_item_max_width = 0x7f070169;
    public static final int design_bottom_navigation_item_min_width = 0x7f07016a;
    public static final int design_bottom_navigation_margin = 0x7f07016b;
    public static final int design_bottom_navigation_shadow_height = 0x7f07016c;
    public static final int design_bottom_navigation_text_size = 0x7f07016d;
    public static final int design_bottom_sheet_elevation = 0x7f07016e;
    public static final int design_bottom_sheet_modal_elevation = 0x7f07016f;
    public static final int design_bottom_sheet_peek_height_min = 0x7f070170;
    public static final int design_fab_border_width = 0x7f070171;
    public static final int design_fab_elevation = 0x7f070172;
    public static final int design_fab_image_size = 0x7f070173;
    public static final int design_fab_size_mini = 0x7f070174;
    public static final int design_fab_size_normal = 0x7f070175;
    public static final int design_fab_translation_z_hovered_focused = 0x7f070176;
    public static final int design_fab_translation_z_pressed = 0x7f070177;
    public static final int design_navigation_elevation = 0x7f070178;
    public static final int design_navigation_icon_padding = 0x7f070179;
    public static final int design_navigation_icon_size = 0x7f07017a;

    /**
     * Continues the same run as the fields above, one past 0x7f07017a. A field inserted here with
     * a value out of step would break the strict ascending order that the rest of the class keeps
     * from top to bottom.
     */
    public static final int design_navigation_item_horizontal_padding = 0x7f07017b;
    public static final int design_navigation_item_icon_padding = 0x7f07017c;
    public static final int design_navigation_max_width = 0x7f07017d;
    public static final int design_navigation_padding_bottom = 0x7f07017e;
    public static final int design_navigation_separator_vertical_padding = 0x7f07017f;
    public static final int design_snackbar_action_inline_max_width = 0x7f070180;
    public static final int design_snackbar_action_text_color_alpha = 0x7f070181;
    public static final int design_snackbar_background_corner_radius = 0x7f070182;
    public static final int design_snackbar_elevation = 0x7f070183;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f070184;
    public static final int design_snackbar_max_width = 0x7f070185;
    public static final int design_snackbar_min_width = 0x7f070186;
    public static final int design_snackbar_padding_horizontal = 0x7f070187;
    public static final int design_snackbar_padding_vertical = 0x7f070188;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070189;
    public static final int design_snackbar_text_size = 0x7f07018a;
    public static final int design_tab_max_width = 0x7f07018b;
    public static final int design_tab_scrollable_min_width = 0x7f07018c;
    public static final int design_tab_text_size = 0x7f07018d;
    public static final int design_tab_text_size_2line = 0x7f07018e;
    public static final int design_textinput_caption_translate_y = 0x7f07018f;
    /**
     * The value steps by 2 here, from 0x7f07018f to 0x7f070191, so 0x7f070190 is not the value of
     * any field in this class.
     */
    public static final int disabled_alpha_material_dark = 0x7f070191;
    public static final int disabled_alpha_material_light = 0x7f070192;
    /**
     * Three consecutive values run from 0x7f07019c to 0x7f07019e, 10 above the previous field. The
     * next group starts 0x2b higher, at 0x7f0701c9.
     */
    public static final int fastscroll_default_thickness = 0x7f07019c;
    public static final int fastscroll_margin = 0x7f07019d;
    public static final int fastscroll_minimum_range = 0x7f07019e;
    /**
     * Seven consecutive fields run from 0x7f0701c9 to 0x7f0701cf. Although their names mention
     * alpha, each is an int taken from the same ascending sequence as its neighbours, so the name
     * tells nothing about the size of the value it holds.
     */
    public static final int highlight_alpha_material_colored = 0x7f0701c9;
    public static final int highlight_alpha_material_dark = 0x7f0701ca;
    public static final int highlight_alpha_material_light = 0x7f0701cb;
    public static final int hint_alpha_material_dark = 0x7f0701cc;
    public static final int hint_alpha_material_light = 0x7f0701cd;
    public static final int hint_pressed_alpha_material_dark = 0x7f0701ce;
    public static final int hint_pressed_alpha_material_light = 0x7f0701cf;
    /**
     * Three consecutive values run from 0x7f0701d1 to 0x7f0701d3, two above the previous field, so
     * 0x7f0701d0 is not the value of any field here.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0701d1;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0701d2;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0701d3;
    /**
     * Five consecutive values run from 0x7f0701d8 to 0x7f0701dc, 5 above the previous field. The
     * two names containing test sit in the same sequence and are public like every other field.
     */
    public static final int material_emphasis_disabled = 0x7f0701d8;
    public static final int material_emphasis_high_type = 0x7f0701d9;
    public static final int material_emphasis_medium = 0x7f0701da;
    public static final int material_text_view_test_line_height = 0x7f0701db;
    public static final int material_text_view_test_line_height_override = 0x7f0701dc;
    /**
     * The longest unbroken run starts here: 163 fields from 0x7f0701e1 to 0x7f070283, since 0x283
     * minus 0x1e1 is 0xa2, or 162 steps, and the field count matches that span exactly. Within it,
     * every value is one above the field before it, including the mixed-case names such as
     * mtrl_bottomappbar_fabOffsetEndMode and mtrl_tooltip_arrowSize, which follow the same spacing
     * as the lowercase names around them.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0701e1;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0701e2;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0701e3;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0701e4;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0701e5;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0701e6;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0701e7;
    public static final int mtrl_badge_radius = 0x7f0701e8;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0701e9;
    public static final int mtrl_badge_text_size = 0x7f0701ea;
    public static final int mtrl_badge_with_text_radius = 0x7f0701eb;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0701ec;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0701ed;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0701ee;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0701ef;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0701f0;
    public static final int mtrl_bottomappbar_height = 0x7f0701f1;
    public static final int mtrl_btn_corner_radius = 0x7f0701f2;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0701f3;
    public static final int mtrl_btn_disabled_elevation = 0x7f0701f4;
    public static final int mtrl_btn_disabled_z = 0x7f0701f5;
    public static final int mtrl_btn_elevation = 0x7f0701f6;
    public static final int mtrl_btn_focused_z = 0x7f0701f7;
    public static final int mtrl_btn_hovered_z = 0x7f0701f8;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701f9;
    public static final int mtrl_btn_icon_padding = 0x7f0701fa;
    public static final int mtrl_btn_inset = 0x7f0701fb;
    public static final int mtrl_btn_letter_spacing = 0x7f0701fc;
    public static final int mtrl_btn_padding_bottom = 0x7f0701fd;
    public static final int mtrl_btn_padding_left = 0x7f0701fe;
    public static final int mtrl_btn_padding_right = 0x7f0701ff;
    public static final int mtrl_btn_padding_top = 0x7f070200;
    public static final int mtrl_btn_pressed_z = 0x7f070201;
    public static final int mtrl_btn_stroke_size = 0x7f070202;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f070203;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f070204;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f070205;
    public static final int mtrl_btn_text_size = 0x7f070206;
    public static final int mtrl_btn_z = 0x7f070207;
    public static final int mtrl_calendar_action_height = 0x7f070208;
    public static final int mtrl_calendar_action_padding = 0x7f070209;
    public static final int mtrl_calendar_bottom_padding = 0x7f07020a;
    public static final int mtrl_calendar_content_padding = 0x7f07020b;
    public static final int mtrl_calendar_day_corner = 0x7f07020c;
    public static final int mtrl_calendar_day_height = 0x7f07020d;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f07020e;
    public static final int mtrl_calendar_day_today_stroke = 0x7f07020f;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f070210;
    public static final int mtrl_calendar_day_width = 0x7f070211;
    public static final int mtrl_calendar_days_of_week_height = 0x7f070212;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f070213;
    public static final int mtrl_calendar_header_content_padding = 0x7f070214;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f070215;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f070216;
    public static final int mtrl_calendar_header_height = 0x7f070217;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f070218;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f070219;
    public static final int mtrl_calendar_header_text_padding = 0x7f07021a;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f07021b;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f07021c;
    public static final int mtrl_calendar_landscape_header_width = 0x7f07021d;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f07021e;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f07021f;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f070220;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f070221;
    public static final int mtrl_calendar_navigation_height = 0x7f070222;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f070223;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070224;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070225;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070226;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070227;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070228;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f070229;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f07022a;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f07022b;
    public static final int mtrl_calendar_year_corner = 0x7f07022c;
    public static final int mtrl_calendar_year_height = 0x7f07022d;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f07022e;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f07022f;
    public static final int mtrl_calendar_year_width = 0x7f070230;
    public static final int mtrl_card_checked_icon_margin = 0x7f070231;
    public static final int mtrl_card_checked_icon_size = 0x7f070232;
    public static final int mtrl_card_corner_radius = 0x7f070233;
    public static final int mtrl_card_dragged_z = 0x7f070234;
    public static final int mtrl_card_elevation = 0x7f070235;
    public static final int mtrl_card_spacing = 0x7f070236;
    public static final int mtrl_chip_pressed_translation_z = 0x7f070237;
    public static final int mtrl_chip_text_size = 0x7f070238;
    public static final int mtrl_edittext_rectangle_top_offset = 0x7f070239;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f07023a;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f07023b;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f07023c;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f07023d;
    public static final int mtrl_extended_fab_corner_radius = 0x7f07023e;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f07023f;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070240;
    public static final int mtrl_extended_fab_elevation = 0x7f070241;
    public static final int mtrl_extended_fab_end_padding = 0x7f070242;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f070243;
    public static final int mtrl_extended_fab_icon_size = 0x7f070244;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070245;
    public static final int mtrl_extended_fab_min_height = 0x7f070246;
    public static final int mtrl_extended_fab_min_width = 0x7f070247;
    public static final int mtrl_extended_fab_start_padding = 0x7f070248;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f070249;
    public static final int mtrl_extended_fab_top_padding = 0x7f07024a;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f07024b;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f07024c;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f07024d;
    public static final int mtrl_fab_elevation = 0x7f07024e;
    public static final int mtrl_fab_min_touch_target = 0x7f07024f;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070250;
    public static final int mtrl_fab_translation_z_pressed = 0x7f070251;
    public static final int mtrl_high_ripple_default_alpha = 0x7f070252;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f070253;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f070254;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f070255;
    public static final int mtrl_large_touch_target = 0x7f070256;
    public static final int mtrl_low_ripple_default_alpha = 0x7f070257;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f070258;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f070259;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f07025a;
    public static final int mtrl_min_touch_target_size = 0x7f07025b;
    public static final int mtrl_navigation_elevation = 0x7f07025c;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f07025d;
    public static final int mtrl_navigation_item_icon_padding = 0x7f07025e;
    public static final int mtrl_navigation_item_icon_size = 0x7f07025f;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070260;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070261;
    public static final int mtrl_shape_corner_size_large_component = 0x7f070262;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f070263;
    public static final int mtrl_shape_corner_size_small_component = 0x7f070264;
    public static final int mtrl_slider_halo_radius = 0x7f070265;
    public static final int mtrl_slider_label_padding = 0x7f070266;
    public static final int mtrl_slider_label_radius = 0x7f070267;
    public static final int mtrl_slider_label_square_side = 0x7f070268;
    public static final int mtrl_slider_thumb_elevation = 0x7f070269;
    public static final int mtrl_slider_thumb_radius = 0x7f07026a;
    public static final int mtrl_slider_track_height = 0x7f07026b;
    public static final int mtrl_slider_track_side_padding = 0x7f07026c;
    public static final int mtrl_slider_track_top = 0x7f07026d;
    public static final int mtrl_slider_widget_height = 0x7f07026e;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f07026f;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070270;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070271;
    public static final int mtrl_snackbar_margin = 0x7f070272;
    public static final int mtrl_switch_thumb_elevation = 0x7f070273;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070274;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070275;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070276;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070277;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070278;
    public static final int mtrl_textinput_counter_margin_start = 0x7f070279;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f07027a;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07027b;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f07027c;
    public static final int mtrl_toolbar_default_height = 0x7f07027d;
    public static final int mtrl_tooltip_arrowSize = 0x7f07027e;
    public static final int mtrl_tooltip_cornerSize = 0x7f07027f;
    public static final int mtrl_tooltip_minHeight = 0x7f070280;
    public static final int mtrl_tooltip_minWidth = 0x7f070281;
    public static final int mtrl_tooltip_padding = 0x7f070282;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f070283;
    /**
     * Fifteen consecutive fields run from 0x7f070293 to 0x7f0702a1, after a jump of 0x10 from
     * 0x7f070283 at the end of the previous run.
     */
    public static final int notification_action_icon_size = 0x7f070293;
    public static final int notification_action_text_size = 0x7f070294;
    public static final int notification_big_circle_margin = 0x7f070295;
    public static final int notification_content_margin_start = 0x7f070296;
    public static final int notification_large_icon_height = 0x7f070297;
    public static final int notification_large_icon_width = 0x7f070298;
    public static final int notification_main_column_padding_top = 0x7f070299;
    public static final int notification_media_narrow_margin = 0x7f07029a;
    public static final int notification_right_icon_size = 0x7f07029b;
    public static final int notification_right_side_padding_top = 0x7f07029c;
    public static final int notification_small_icon_background_padding = 0x7f07029d;
    public static final int notification_small_icon_size_as_large = 0x7f07029e;
    public static final int notification_subtext_size = 0x7f07029f;
    public static final int notification_top_pad = 0x7f0702a0;
    public static final int notification_top_pad_large_text = 0x7f0702a1;
    /**
     * This field stands alone at 0x7f070304, 0x63 above the previous field and 0x1c below the next
     * one. Its name begins with test_, but it is public, static and final like every other field,
     * so any code can read it.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070304;
    /**
     * The final run holds eight consecutive values, from 0x7f070320 to 0x7f070327, each one above
     * the field before it.
     */
    public static final int tooltip_corner_radius = 0x7f070320;
    public static final int tooltip_horizontal_padding = 0x7f070321;
    public static final int tooltip_margin = 0x7f070322;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070323;
    public static final int tooltip_precise_anchor_threshold = 0x7f070324;
    public static final int tooltip_vertical_padding = 0x7f070325;
    public static final int tooltip_y_offset_non_touch = 0x7f070326;
    /**
     * This is the largest value in the class, 0x7f070327. Because values rise strictly in
     * declaration order, a field added after it keeps that order only if its value is larger, and
     * keeps values distinct only if no earlier field already uses the number.
     */
    public static final int tooltip_y_offset_touch = 0x7f070327;
}
