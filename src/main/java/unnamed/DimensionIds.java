/*
 * Declares named int constants for other code to read; there are no methods, no instance state and
 * no call order to respect. Every field is a static final int set from a literal, so the Java
 * compiler treats each as a compile-time constant and copies its value into any class that
 * references it. A change to a value here therefore only reaches callers after those callers are
 * recompiled as well. All values share the high half 0x7f07 and rise strictly as the field names
 * run in character-code order, so no two fields are equal and any of them can serve as a switch
 * case label beside the others.
 */
package unnamed;

/**
 * Marked final so it cannot be subclassed. With no constructor declared, Java still supplies a
 * public no-argument one, but an instance adds nothing because every member is static and read
 * through the class name.
 */
public final class DimensionIds {

  /**
   * Lowest value in the class, 0x7f070a28, which prints in decimal as 2131167784 since 0x7f070000
   * is 2131165184 and 0xa28 is 2600. From here the values step by exactly one per field: the next
   * is 0x7f070a29, and the run continues unbroken to abc_text_size_title_material_toolbar at
   * 0x7f070a75, which is 0x4d or 77 steps later across 78 fields. Because the top byte 0x7f is
   * below 0x80, this and every later value is a positive int, so signed comparisons and sorting
   * order them the same way unsigned ones would.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070a28;

  public static final int abc_action_bar_content_inset_with_nav = 0x7f070a29;

  public static final int abc_action_bar_default_height_material = 0x7f070a2a;

  public static final int abc_action_bar_default_padding_end_material = 0x7f070a2b;

  public static final int abc_action_bar_default_padding_start_material = 0x7f070a2c;

  public static final int abc_action_bar_elevation_material = 0x7f070a2d;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070a2e;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f070a2f;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f070a30;

  public static final int abc_action_bar_stacked_max_height = 0x7f070a31;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f070a32;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070a33;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070a34;

  public static final int abc_action_button_min_height_material = 0x7f070a35;

  public static final int abc_action_button_min_width_material = 0x7f070a36;

  public static final int abc_action_button_min_width_overflow_material = 0x7f070a37;

  public static final int abc_alert_dialog_button_bar_height = 0x7f070a38;

  public static final int abc_alert_dialog_button_dimen = 0x7f070a39;

  public static final int abc_button_inset_horizontal_material = 0x7f070a3a;

  public static final int abc_button_inset_vertical_material = 0x7f070a3b;

  public static final int abc_button_padding_horizontal_material = 0x7f070a3c;

  public static final int abc_button_padding_vertical_material = 0x7f070a3d;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f070a3e;

  /**
   * The camelCase part of this name does not disturb the ordering. "conf" sorts before "cont"
   * because f comes before t, so this field takes 0x7f070a3f, one below
   * abc_control_corner_material at 0x7f070a40.
   */
  public static final int abc_config_prefDialogWidth = 0x7f070a3f;

  public static final int abc_control_corner_material = 0x7f070a40;

  public static final int abc_control_inset_material = 0x7f070a41;

  public static final int abc_control_padding_material = 0x7f070a42;

  public static final int abc_dialog_corner_radius_material = 0x7f070a43;

  public static final int abc_dialog_fixed_height_major = 0x7f070a44;

  public static final int abc_dialog_fixed_height_minor = 0x7f070a45;

  public static final int abc_dialog_fixed_width_major = 0x7f070a46;

  public static final int abc_dialog_fixed_width_minor = 0x7f070a47;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070a48;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f070a49;

  public static final int abc_dialog_min_width_major = 0x7f070a4a;

  public static final int abc_dialog_min_width_minor = 0x7f070a4b;

  public static final int abc_dialog_padding_material = 0x7f070a4c;

  public static final int abc_dialog_padding_top_material = 0x7f070a4d;

  public static final int abc_dialog_title_divider_material = 0x7f070a4e;

  /**
   * The field holds only the whole number 0x7f070a4f, whatever its name says about an alpha
   * amount. An int cannot carry a fraction such as a partial opacity, so code needing such an
   * amount cannot get it from this field directly.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f070a4f;

  public static final int abc_disabled_alpha_material_light = 0x7f070a50;

  public static final int abc_dropdownitem_icon_width = 0x7f070a51;

  public static final int abc_dropdownitem_text_padding_left = 0x7f070a52;

  public static final int abc_dropdownitem_text_padding_right = 0x7f070a53;

  public static final int abc_edit_text_inset_bottom_material = 0x7f070a54;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f070a55;

  public static final int abc_edit_text_inset_top_material = 0x7f070a56;

  public static final int abc_floating_window_z = 0x7f070a57;

  public static final int abc_list_item_height_large_material = 0x7f070a58;

  public static final int abc_list_item_height_material = 0x7f070a59;

  public static final int abc_list_item_height_small_material = 0x7f070a5a;

  public static final int abc_list_item_padding_horizontal_material = 0x7f070a5b;

  public static final int abc_panel_menu_list_width = 0x7f070a5c;

  public static final int abc_progress_bar_height_material = 0x7f070a5d;

  public static final int abc_search_view_preferred_height = 0x7f070a5e;

  public static final int abc_search_view_preferred_width = 0x7f070a5f;

  public static final int abc_seekbar_track_background_height_material = 0x7f070a60;

  public static final int abc_seekbar_track_progress_height_material = 0x7f070a61;

  public static final int abc_select_dialog_padding_start_material = 0x7f070a62;

  public static final int abc_switch_padding = 0x7f070a63;

  public static final int abc_text_size_body_1_material = 0x7f070a64;

  public static final int abc_text_size_body_2_material = 0x7f070a65;

  public static final int abc_text_size_button_material = 0x7f070a66;

  public static final int abc_text_size_caption_material = 0x7f070a67;

  public static final int abc_text_size_display_1_material = 0x7f070a68;

  public static final int abc_text_size_display_2_material = 0x7f070a69;

  public static final int abc_text_size_display_3_material = 0x7f070a6a;

  public static final int abc_text_size_display_4_material = 0x7f070a6b;

  public static final int abc_text_size_headline_material = 0x7f070a6c;

  public static final int abc_text_size_large_material = 0x7f070a6d;

  public static final int abc_text_size_medium_material = 0x7f070a6e;

  public static final int abc_text_size_menu_header_material = 0x7f070a6f;

  public static final int abc_text_size_menu_material = 0x7f070a70;

  public static final int abc_text_size_small_material = 0x7f070a71;

  public static final int abc_text_size_subhead_material = 0x7f070a72;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070a73;

  public static final int abc_text_size_title_material = 0x7f070a74;

  /**
   * Closes the first contiguous run at 0x7f070a75. A field inserted anywhere in that run with a
   * fresh value would break the one-step pattern, since every neighbouring pair in the run
   * currently differs by exactly one.
   */
  public static final int abc_text_size_title_material_toolbar = 0x7f070a75;

  /**
   * Follows 0x7f070a75 by one, but the next field jumps by four to 0x7f070a7a. The values are
   * therefore not contiguous across the class, and code must not derive one constant by adding an
   * offset to another; it has to name the field it wants.
   */
  public static final int action_bar_size = 0x7f070a76;

  /**
   * Sits alone between two gaps. It lies four above action_bar_size at 0x7f070a76 and eight below
   * cardview_compat_inset_shadow at 0x7f070a82.
   */
  public static final int appcompat_dialog_background_inset = 0x7f070a7a;

  /**
   * Starts a run of nine consecutive values, 0x7f070a82 through 0x7f070a8b. The run crosses from
   * the cardview names into the compat names without a break, because "cardview" sorts before
   * "compat".
   */
  public static final int cardview_compat_inset_shadow = 0x7f070a82;

  public static final int cardview_default_elevation = 0x7f070a83;

  public static final int cardview_default_radius = 0x7f070a84;

  public static final int compat_button_inset_horizontal_material = 0x7f070a85;

  public static final int compat_button_inset_vertical_material = 0x7f070a86;

  public static final int compat_button_padding_horizontal_material = 0x7f070a87;

  public static final int compat_button_padding_vertical_material = 0x7f070a88;

  public static final int compat_control_corner_material = 0x7f070a89;

  /**
   * Shows the underscore-before-letter rule inside one prefix. The max_height and max_width names
   * differ only after "max_", and h before w gives 0x7f070a8a then 0x7f070a8b.
   */
  public static final int compat_notification_large_icon_max_height = 0x7f070a8a;

  public static final int compat_notification_large_icon_max_width = 0x7f070a8b;

  /**
   * Opens the longest early run. It rises by one per field from 0x7f070a94 to
   * disabled_alpha_material_light at 0x7f070ac4, a span of 0x30 or 48 steps over 49 fields. It
   * sits nine above compat_notification_large_icon_max_width at 0x7f070a8b.
   */
  public static final int default_dimension = 0x7f070a94;

  public static final int design_appbar_elevation = 0x7f070a95;

  public static final int design_bottom_navigation_active_item_max_width = 0x7f070a96;

  public static final int design_bottom_navigation_active_item_min_width = 0x7f070a97;

  public static final int design_bottom_navigation_active_text_size = 0x7f070a98;

  public static final int design_bottom_navigation_elevation = 0x7f070a99;

  public static final int design_bottom_navigation_height = 0x7f070a9a;

  public static final int design_bottom_navigation_icon_size = 0x7f070a9b;

  public static final int design_bottom_navigation_item_max_width = 0x7f070a9c;

  public static final int design_bottom_navigation_item_min_width = 0x7f070a9d;

  public static final int design_bottom_navigation_margin = 0x7f070a9e;

  public static final int design_bottom_navigation_shadow_height = 0x7f070a9f;

  public static final int design_bottom_navigation_text_size = 0x7f070aa0;

  public static final int design_bottom_sheet_elevation = 0x7f070aa1;

  public static final int design_bottom_sheet_modal_elevation = 0x7f070aa2;

  public static final int design_bottom_sheet_peek_height_min = 0x7f070aa3;

  public static final int design_fab_border_width = 0x7f070aa4;

  public static final int design_fab_elevation = 0x7f070aa5;

  public static final int design_fab_image_size = 0x7f070aa6;

  public static final int design_fab_size_mini = 0x7f070aa7;

  public static final int design_fab_size_normal = 0x7f070aa8;

  public static final int design_fab_translation_z_hovered_focused = 0x7f070aa9;

  public static final int design_fab_translation_z_pressed = 0x7f070aaa;

  public static final int design_navigation_elevation = 0x7f070aab;

  public static final int design_navigation_icon_padding = 0x7f070aac;

  public static final int design_navigation_icon_size = 0x7f070aad;

  public static final int design_navigation_item_horizontal_padding = 0x7f070aae;

  public static final int design_navigation_item_icon_padding = 0x7f070aaf;

  public static final int design_navigation_max_width = 0x7f070ab0;

  public static final int design_navigation_padding_bottom = 0x7f070ab1;

  public static final int design_navigation_separator_vertical_padding = 0x7f070ab2;

  public static final int design_snackbar_action_inline_max_width = 0x7f070ab3;

  /**
   * Like the other alpha-named fields, this stores only 0x7f070ab4. The int carries no fractional
   * opacity of its own.
   */
  public static final int design_snackbar_action_text_color_alpha = 0x7f070ab4;

  public static final int design_snackbar_background_corner_radius = 0x7f070ab5;

  public static final int design_snackbar_elevation = 0x7f070ab6;

  public static final int design_snackbar_extra_spacing_horizontal = 0x7f070ab7;

  public static final int design_snackbar_max_width = 0x7f070ab8;

  public static final int design_snackbar_min_width = 0x7f070ab9;

  public static final int design_snackbar_padding_horizontal = 0x7f070aba;

  public static final int design_snackbar_padding_vertical = 0x7f070abb;

  /**
   * A name that extends another sorts right after it. "padding_vertical" is a prefix of
   * "padding_vertical_2lines", so this field takes 0x7f070abc, one above
   * design_snackbar_padding_vertical at 0x7f070abb.
   */
  public static final int design_snackbar_padding_vertical_2lines = 0x7f070abc;

  public static final int design_snackbar_text_size = 0x7f070abd;

  public static final int design_tab_max_width = 0x7f070abe;

  public static final int design_tab_scrollable_min_width = 0x7f070abf;

  public static final int design_tab_text_size = 0x7f070ac0;

  /**
   * Follows the same prefix rule as the snackbar pair above. design_tab_text_size at 0x7f070ac0
   * comes first and its "_2line" extension takes 0x7f070ac1.
   */
  public static final int design_tab_text_size_2line = 0x7f070ac1;

  public static final int design_textinput_caption_translate_y = 0x7f070ac2;

  /**
   * The unprefixed disabled_alpha names follow the design names, since "des" sorts before "dis".
   * They are kept apart from abc_disabled_alpha_material_dark and
   * abc_disabled_alpha_material_light at 0x7f070a4f and 0x7f070a50, so identical suffixes under
   * different prefixes map to different values.
   */
  public static final int disabled_alpha_material_dark = 0x7f070ac3;

  public static final int disabled_alpha_material_light = 0x7f070ac4;

  /**
   * Resumes after a gap of three, 0x7f070ac4 to 0x7f070ac7. The three fastscroll fields then run
   * consecutively to 0x7f070ac9.
   */
  public static final int fastscroll_default_thickness = 0x7f070ac7;

  public static final int fastscroll_margin = 0x7f070ac8;

  public static final int fastscroll_minimum_range = 0x7f070ac9;

  /**
   * Jumps 0x12, or 18, above fastscroll_minimum_range at 0x7f070ac9. The highlight and hint fields
   * then run consecutively to 0x7f070ae1, with "hig" sorting before "hin" because g comes before
   * n.
   */
  public static final int highlight_alpha_material_colored = 0x7f070adb;

  public static final int highlight_alpha_material_dark = 0x7f070adc;

  public static final int highlight_alpha_material_light = 0x7f070add;

  public static final int hint_alpha_material_dark = 0x7f070ade;

  public static final int hint_alpha_material_light = 0x7f070adf;

  public static final int hint_pressed_alpha_material_dark = 0x7f070ae0;

  public static final int hint_pressed_alpha_material_light = 0x7f070ae1;

  /**
   * Resumes four above hint_pressed_alpha_material_light at 0x7f070ae1. The run continues one by
   * one through the material names to 0x7f070aec, with "swipe_escape_max_velocity" sorting before
   * "swipe_escape_velocity" because m comes before v.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070ae5;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070ae6;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f070ae7;

  public static final int material_emphasis_disabled = 0x7f070ae8;

  public static final int material_emphasis_high_type = 0x7f070ae9;

  public static final int material_emphasis_medium = 0x7f070aea;

  /**
   * The _override field that follows extends this name and so sits one above it, 0x7f070aeb then
   * 0x7f070aec. That pair ends the run before the largest gap in the class.
   */
  public static final int material_text_view_test_line_height = 0x7f070aeb;

  public static final int material_text_view_test_line_height_override = 0x7f070aec;

  /**
   * Jumps 0xee, or 238, above material_text_view_test_line_height_override at 0x7f070aec, the
   * widest step between neighbours here. From this field the mtrl and notification names run one
   * by one to 0x7f070c8a, a span of 0xb0 or 176 steps across 177 fields.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070bda;

  public static final int mtrl_alert_dialog_background_inset_end = 0x7f070bdb;

  public static final int mtrl_alert_dialog_background_inset_start = 0x7f070bdc;

  public static final int mtrl_alert_dialog_background_inset_top = 0x7f070bdd;

  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070bde;

  public static final int mtrl_badge_horizontal_edge_offset = 0x7f070bdf;

  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070be0;

  public static final int mtrl_badge_radius = 0x7f070be1;

  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070be2;

  public static final int mtrl_badge_text_size = 0x7f070be3;

  public static final int mtrl_badge_with_text_radius = 0x7f070be4;

  /**
   * Character-code order puts an uppercase letter before an underscore. "fabO" (O is 0x4F) sorts
   * ahead of "fab_" (_ is 0x5F), so this field is 0x7f070be5 and
   * mtrl_bottomappbar_fab_bottom_margin is 0x7f070be6.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070be5;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f070be6;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070be7;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070be8;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070be9;

  public static final int mtrl_bottomappbar_height = 0x7f070bea;

  public static final int mtrl_btn_corner_radius = 0x7f070beb;

  public static final int mtrl_btn_dialog_btn_min_width = 0x7f070bec;

  public static final int mtrl_btn_disabled_elevation = 0x7f070bed;

  public static final int mtrl_btn_disabled_z = 0x7f070bee;

  public static final int mtrl_btn_elevation = 0x7f070bef;

  public static final int mtrl_btn_focused_z = 0x7f070bf0;

  public static final int mtrl_btn_hovered_z = 0x7f070bf1;

  public static final int mtrl_btn_icon_btn_padding_left = 0x7f070bf2;

  public static final int mtrl_btn_icon_padding = 0x7f070bf3;

  public static final int mtrl_btn_inset = 0x7f070bf4;

  public static final int mtrl_btn_letter_spacing = 0x7f070bf5;

  public static final int mtrl_btn_padding_bottom = 0x7f070bf6;

  public static final int mtrl_btn_padding_left = 0x7f070bf7;

  public static final int mtrl_btn_padding_right = 0x7f070bf8;

  public static final int mtrl_btn_padding_top = 0x7f070bf9;

  public static final int mtrl_btn_pressed_z = 0x7f070bfa;

  public static final int mtrl_btn_stroke_size = 0x7f070bfb;

  public static final int mtrl_btn_text_btn_icon_padding = 0x7f070bfc;

  public static final int mtrl_btn_text_btn_padding_left = 0x7f070bfd;

  public static final int mtrl_btn_text_btn_padding_right = 0x7f070bfe;

  public static final int mtrl_btn_text_size = 0x7f070bff;

  public static final int mtrl_btn_z = 0x7f070c00;

  public static final int mtrl_calendar_action_height = 0x7f070c01;

  public static final int mtrl_calendar_action_padding = 0x7f070c02;

  public static final int mtrl_calendar_bottom_padding = 0x7f070c03;

  public static final int mtrl_calendar_content_padding = 0x7f070c04;

  public static final int mtrl_calendar_day_corner = 0x7f070c05;

  public static final int mtrl_calendar_day_height = 0x7f070c06;

  public static final int mtrl_calendar_day_horizontal_padding = 0x7f070c07;

  public static final int mtrl_calendar_day_today_stroke = 0x7f070c08;

  public static final int mtrl_calendar_day_vertical_padding = 0x7f070c09;

  public static final int mtrl_calendar_day_width = 0x7f070c0a;

  /**
   * The same character order places "day_" before "days". Underscore, 0x5F, is below s, 0x73, so
   * every mtrl_calendar_day field precedes this one, and the last of them, day_width at
   * 0x7f070c0a, sits just below it.
   */
  public static final int mtrl_calendar_days_of_week_height = 0x7f070c0b;

  public static final int mtrl_calendar_dialog_background_inset = 0x7f070c0c;

  public static final int mtrl_calendar_header_content_padding = 0x7f070c0d;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f070c0e;

  public static final int mtrl_calendar_header_divider_thickness = 0x7f070c0f;

  public static final int mtrl_calendar_header_height = 0x7f070c10;

  public static final int mtrl_calendar_header_height_fullscreen = 0x7f070c11;

  public static final int mtrl_calendar_header_selection_line_height = 0x7f070c12;

  public static final int mtrl_calendar_header_text_padding = 0x7f070c13;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070c14;

  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070c15;

  public static final int mtrl_calendar_landscape_header_width = 0x7f070c16;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070c17;

  public static final int mtrl_calendar_month_horizontal_padding = 0x7f070c18;

  public static final int mtrl_calendar_month_vertical_padding = 0x7f070c19;

  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f070c1a;

  public static final int mtrl_calendar_navigation_height = 0x7f070c1b;

  public static final int mtrl_calendar_navigation_top_padding = 0x7f070c1c;

  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070c1d;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070c1e;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070c1f;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070c20;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070c21;

  public static final int mtrl_calendar_text_input_padding_top = 0x7f070c22;

  public static final int mtrl_calendar_title_baseline_to_top = 0x7f070c23;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070c24;

  public static final int mtrl_calendar_year_corner = 0x7f070c25;

  public static final int mtrl_calendar_year_height = 0x7f070c26;

  public static final int mtrl_calendar_year_horizontal_padding = 0x7f070c27;

  public static final int mtrl_calendar_year_vertical_padding = 0x7f070c28;

  public static final int mtrl_calendar_year_width = 0x7f070c29;

  public static final int mtrl_card_checked_icon_margin = 0x7f070c2a;

  public static final int mtrl_card_checked_icon_size = 0x7f070c2b;

  public static final int mtrl_card_corner_radius = 0x7f070c2c;

  public static final int mtrl_card_dragged_z = 0x7f070c2d;

  public static final int mtrl_card_elevation = 0x7f070c2e;

  public static final int mtrl_card_spacing = 0x7f070c2f;

  public static final int mtrl_chip_pressed_translation_z = 0x7f070c30;

  public static final int mtrl_chip_text_size = 0x7f070c31;

  /**
   * "exposed" sorts before "extended" because p comes before t. That is why the three exposed
   * dropdown fields, 0x7f070c32 to 0x7f070c34, sit just ahead of mtrl_extended_fab_bottom_padding
   * at 0x7f070c35.
   */
  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070c32;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070c33;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070c34;

  public static final int mtrl_extended_fab_bottom_padding = 0x7f070c35;

  public static final int mtrl_extended_fab_corner_radius = 0x7f070c36;

  public static final int mtrl_extended_fab_disabled_elevation = 0x7f070c37;

  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070c38;

  public static final int mtrl_extended_fab_elevation = 0x7f070c39;

  public static final int mtrl_extended_fab_end_padding = 0x7f070c3a;

  public static final int mtrl_extended_fab_end_padding_icon = 0x7f070c3b;

  public static final int mtrl_extended_fab_icon_size = 0x7f070c3c;

  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070c3d;

  public static final int mtrl_extended_fab_min_height = 0x7f070c3e;

  public static final int mtrl_extended_fab_min_width = 0x7f070c3f;

  public static final int mtrl_extended_fab_start_padding = 0x7f070c40;

  public static final int mtrl_extended_fab_start_padding_icon = 0x7f070c41;

  public static final int mtrl_extended_fab_top_padding = 0x7f070c42;

  public static final int mtrl_extended_fab_translation_z_base = 0x7f070c43;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070c44;

  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070c45;

  public static final int mtrl_fab_elevation = 0x7f070c46;

  public static final int mtrl_fab_min_touch_target = 0x7f070c47;

  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070c48;

  public static final int mtrl_fab_translation_z_pressed = 0x7f070c49;

  /**
   * The high, large, low and min groups interleave by spelling rather than by meaning. The four
   * high_ripple fields end at 0x7f070c4d, mtrl_large_touch_target takes 0x7f070c4e, and the
   * low_ripple fields start at 0x7f070c4f.
   */
  public static final int mtrl_high_ripple_default_alpha = 0x7f070c4a;

  public static final int mtrl_high_ripple_focused_alpha = 0x7f070c4b;

  public static final int mtrl_high_ripple_hovered_alpha = 0x7f070c4c;

  public static final int mtrl_high_ripple_pressed_alpha = 0x7f070c4d;

  public static final int mtrl_large_touch_target = 0x7f070c4e;

  public static final int mtrl_low_ripple_default_alpha = 0x7f070c4f;

  public static final int mtrl_low_ripple_focused_alpha = 0x7f070c50;

  public static final int mtrl_low_ripple_hovered_alpha = 0x7f070c51;

  public static final int mtrl_low_ripple_pressed_alpha = 0x7f070c52;

  public static final int mtrl_min_touch_target_size = 0x7f070c53;

  public static final int mtrl_navigation_elevation = 0x7f070c54;

  public static final int mtrl_navigation_item_horizontal_padding = 0x7f070c55;

  public static final int mtrl_navigation_item_icon_padding = 0x7f070c56;

  public static final int mtrl_navigation_item_icon_size = 0x7f070c57;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070c58;

  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070c59;

  public static final int mtrl_shape_corner_size_large_component = 0x7f070c5a;

  public static final int mtrl_shape_corner_size_medium_component = 0x7f070c5b;

  public static final int mtrl_shape_corner_size_small_component = 0x7f070c5c;

  public static final int mtrl_slider_halo_radius = 0x7f070c5d;

  public static final int mtrl_slider_label_height = 0x7f070c5e;

  public static final int mtrl_slider_label_padding = 0x7f070c5f;

  public static final int mtrl_slider_label_radius = 0x7f070c60;

  public static final int mtrl_slider_label_square_side = 0x7f070c61;

  public static final int mtrl_slider_label_text_size = 0x7f070c62;

  public static final int mtrl_slider_label_text_top_offset = 0x7f070c63;

  public static final int mtrl_slider_label_top_offset = 0x7f070c64;

  public static final int mtrl_slider_label_width = 0x7f070c65;

  public static final int mtrl_slider_line_height = 0x7f070c66;

  public static final int mtrl_slider_thumb_elevation = 0x7f070c67;

  public static final int mtrl_slider_thumb_radius = 0x7f070c68;

  public static final int mtrl_slider_track_side_padding = 0x7f070c69;

  public static final int mtrl_slider_track_top = 0x7f070c6a;

  public static final int mtrl_slider_track_top_label = 0x7f070c6b;

  public static final int mtrl_slider_widget_height = 0x7f070c6c;

  public static final int mtrl_slider_widget_height_label = 0x7f070c6d;

  /**
   * Another alpha-named field that stores only the whole number 0x7f070c6e. It is distinct from
   * design_snackbar_action_text_color_alpha at 0x7f070ab4 despite the shared suffix.
   */
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070c6e;

  public static final int mtrl_snackbar_background_corner_radius = 0x7f070c6f;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070c70;

  public static final int mtrl_snackbar_margin = 0x7f070c71;

  public static final int mtrl_switch_thumb_elevation = 0x7f070c72;

  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070c73;

  public static final int mtrl_textinput_box_corner_radius_small = 0x7f070c74;

  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070c75;

  public static final int mtrl_textinput_box_stroke_width_default = 0x7f070c76;

  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070c77;

  public static final int mtrl_textinput_end_icon_margin_start = 0x7f070c78;

  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070c79;

  public static final int mtrl_textinput_start_icon_margin_end = 0x7f070c7a;

  public static final int mtrl_toolbar_default_height = 0x7f070c7b;

  public static final int notification_action_icon_size = 0x7f070c7c;

  public static final int notification_action_text_size = 0x7f070c7d;

  public static final int notification_big_circle_margin = 0x7f070c7e;

  public static final int notification_content_margin_start = 0x7f070c7f;

  public static final int notification_large_icon_height = 0x7f070c80;

  public static final int notification_large_icon_width = 0x7f070c81;

  public static final int notification_main_column_padding_top = 0x7f070c82;

  public static final int notification_media_narrow_margin = 0x7f070c83;

  public static final int notification_right_icon_size = 0x7f070c84;

  public static final int notification_right_side_padding_top = 0x7f070c85;

  public static final int notification_small_icon_background_padding = 0x7f070c86;

  public static final int notification_small_icon_size_as_large = 0x7f070c87;

  public static final int notification_subtext_size = 0x7f070c88;

  public static final int notification_top_pad = 0x7f070c89;

  /**
   * Highest value of the long run that began at mtrl_alert_dialog_background_inset_bottom. The
   * next field starts a new run 0x1e, or 30, higher at 0x7f070ca8.
   */
  public static final int notification_top_pad_large_text = 0x7f070c8a;

  /**
   * Opens the final run of nine consecutive values, 0x7f070ca8 to 0x7f070cb0. "test" sorts before
   * "tooltip" because e comes before o.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f070ca8;

  public static final int tooltip_corner_radius = 0x7f070ca9;

  public static final int tooltip_horizontal_padding = 0x7f070caa;

  public static final int tooltip_margin = 0x7f070cab;

  public static final int tooltip_precise_anchor_extra_offset = 0x7f070cac;

  public static final int tooltip_precise_anchor_threshold = 0x7f070cad;

  public static final int tooltip_vertical_padding = 0x7f070cae;

  public static final int tooltip_y_offset_non_touch = 0x7f070caf;

  /**
   * Highest value in the class, 0x7f070cb0, which prints in decimal as 2131168432. The values
   * cover 0x7f070a28 to 0x7f070cb0 with gaps, so a check that a number lies between these two ends
   * does not prove it equals one of the fields. A new field placed after this one in name order
   * would keep the rising pattern only if given a value above 0x7f070cb0.
   */
  public static final int tooltip_y_offset_touch = 0x7f070cb0;
}
