/*
 * Holds named int constants and nothing else: each field is public static final with a literal
 * initializer. The compiler therefore copies each value into every class that reads it, and a
 * changed value reaches those callers only after they are recompiled. The values are all distinct
 * and rise in declaration order, from 2131230755 up to 2131231130, with gaps between some
 * neighbours. The class has no methods and no other state.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed, and with no constructor declared the implicit public
 * one still exists.
 */
public final class DrawableIds {

    /**
     * Lowest value in the class, and every later field is larger than the one before it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230755;

    public static final int abc_action_bar_item_background_material = 2131230756;

    public static final int abc_btn_borderless_material = 2131230757;

    /**
     * The value jumps from 2131230758 here to 2131230760 on the next field, so no constant in this
     * class uses 2131230759.
     */
    public static final int abc_btn_check_material = 2131230758;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230760;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230761;

    public static final int abc_btn_colored_material = 2131230762;

    public static final int abc_btn_default_mtrl_shape = 2131230763;

    /**
     * Another one-step gap: 2131230764 here, then 2131230766, leaving 2131230765 unused.
     */
    public static final int abc_btn_radio_material = 2131230764;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230766;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230767;

    /**
     * Together with the field before and after, this forms a consecutive run 2131230767,
     * 2131230768, 2131230769.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230768;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230769;

    public static final int abc_cab_background_internal_bg = 2131230770;

    public static final int abc_cab_background_top_material = 2131230771;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230772;

    public static final int abc_control_background_material = 2131230773;

    public static final int abc_dialog_material_background = 2131230774;

    public static final int abc_edit_text_material = 2131230775;

    public static final int abc_ic_ab_back_material = 2131230776;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230777;

    public static final int abc_ic_clear_material = 2131230778;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230779;

    public static final int abc_ic_go_search_api_material = 2131230780;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230781;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230782;

    public static final int abc_ic_menu_overflow_material = 2131230783;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230784;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230785;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230786;

    public static final int abc_ic_search_api_material = 2131230787;

    public static final int abc_ic_star_black_16dp = 2131230788;

    public static final int abc_ic_star_black_36dp = 2131230789;

    public static final int abc_ic_star_black_48dp = 2131230790;

    public static final int abc_ic_star_half_black_16dp = 2131230791;

    public static final int abc_ic_star_half_black_36dp = 2131230792;

    public static final int abc_ic_star_half_black_48dp = 2131230793;

    public static final int abc_ic_voice_search_api_material = 2131230794;

    public static final int abc_item_background_holo_dark = 2131230795;

    /**
     * The next field skips from 2131230796 to 2131230798.
     */
    public static final int abc_item_background_holo_light = 2131230796;

    public static final int abc_list_divider_mtrl_alpha = 2131230798;

    public static final int abc_list_focused_holo = 2131230799;

    public static final int abc_list_longpressed_holo = 2131230800;

    public static final int abc_list_pressed_holo_dark = 2131230801;

    public static final int abc_list_pressed_holo_light = 2131230802;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230803;

    public static final int abc_list_selector_background_transition_holo_light = 2131230804;

    public static final int abc_list_selector_disabled_holo_dark = 2131230805;

    public static final int abc_list_selector_disabled_holo_light = 2131230806;

    public static final int abc_list_selector_holo_dark = 2131230807;

    public static final int abc_list_selector_holo_light = 2131230808;

    /**
     * As compile-time constants, these fields can serve as case labels in a switch, and since no
     * two share a value, such a switch has no duplicate labels.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;

    public static final int abc_popup_background_mtrl_mult = 2131230810;

    public static final int abc_ratingbar_indicator_material = 2131230811;

    public static final int abc_ratingbar_material = 2131230812;

    public static final int abc_ratingbar_small_material = 2131230813;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230818;

    public static final int abc_seekbar_thumb_material = 2131230819;

    public static final int abc_seekbar_tick_mark_material = 2131230820;

    public static final int abc_seekbar_track_material = 2131230821;

    public static final int abc_spinner_mtrl_am_alpha = 2131230822;

    public static final int abc_spinner_textfield_background_material = 2131230823;

    public static final int abc_switch_thumb_material = 2131230824;

    public static final int abc_switch_track_mtrl_alpha = 2131230825;

    public static final int abc_tab_indicator_material = 2131230826;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230827;

    public static final int abc_text_cursor_material = 2131230828;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230829;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230830;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230831;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230832;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230833;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230834;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230835;

    public static final int abc_textfield_default_mtrl_alpha = 2131230836;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230837;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230838;

    public static final int abc_textfield_search_material = 2131230839;

    /**
     * Largest gap so far: this is 2131230840 and the next field is 2131230964, a difference of
     * 124.
     */
    public static final int abc_vector_test = 2131230840;

    public static final int ic_check_white_48dp = 2131230964;

    public static final int ic_clear_white_48dp = 2131230966;

    /**
     * From 2131230985 here the sequence jumps to 2131230994 on the next field.
     */
    public static final int ic_error_outline_white_48dp = 2131230985;

    public static final int ic_info_outline_white_48dp = 2131230994;

    public static final int ic_warning_outline_white = 2131231036;

    public static final int ic_warning_white_48dp = 2131231037;

    /**
     * Starts a run of twelve fields with consecutive values, 2131231078 through 2131231089.
     */
    public static final int notification_action_background = 2131231078;

    public static final int notification_bg = 2131231079;

    public static final int notification_bg_low = 2131231080;

    public static final int notification_bg_low_normal = 2131231081;

    public static final int notification_bg_low_pressed = 2131231082;

    public static final int notification_bg_normal = 2131231083;

    public static final int notification_bg_normal_pressed = 2131231084;

    public static final int notification_icon_background = 2131231085;

    public static final int notification_template_icon_bg = 2131231086;

    public static final int notification_template_icon_low_bg = 2131231087;

    public static final int notification_tile_bg = 2131231088;

    public static final int notify_panel_notification_icon_bg = 2131231089;

    /**
     * After the run ending at 2131231089, the values resume at 2131231128 here, a gap of 39.
     */
    public static final int toast_frame = 2131231128;

    /**
     * Each value fits in a signed int, since even the largest, 2131231130, is below
     * Integer.MAX_VALUE of 2147483647.
     */
    public static final int tooltip_frame_dark = 2131231129;

    /**
     * Highest value. Subtracting the lowest gives 2131231130 minus 2131230755 equals 375, a span
     * much wider than the 104 fields declared, because of the gaps above.
     */
    public static final int tooltip_frame_light = 2131231130;
}
