/*
 * Gives each listed layout a public static final int holding the R.layout id of the same name, so
 * other code can refer to these layouts through this class.
 */
package com.syleza.commonui;

public final class LayoutIds {
    /**
     * The entries are kept in the same alphabetical order as the layout names in R.layout; only
     * layouts that the build holds are listed.
     */
    public final static int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
    /**
     * Each right-hand side names an R.layout field that the Android build generates from the
     * layout resource file of that name; if that file is removed or renamed, the matching line
     * here no longer compiles and must change with it.
     */
    public final static int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
    public final static int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
    /**
     * Order is by character code, so abc_action_menu_item_layout precedes abc_action_menu_layout:
     * the names agree up to 'menu_', then 'i' sorts before 'l'.
     */
    public final static int abc_action_menu_layout = R.layout.abc_action_menu_layout;
    public final static int abc_action_mode_bar = R.layout.abc_action_mode_bar;
    public final static int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
    /**
     * abc_activity_chooser_view follows the abc_action_ entries because both share 'acti' and then
     * 'o' sorts before 'v'.
     */
    public final static int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
    public final static int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
    public final static int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
    public final static int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
    public final static int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;
    public final static int abc_cascading_menu_item_layout = R.layout.abc_cascading_menu_item_layout;
    public final static int abc_dialog_title_material = R.layout.abc_dialog_title_material;
    public final static int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
    public final static int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
    public final static int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
    public final static int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
    public final static int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
    public final static int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;
    public final static int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
    public final static int abc_screen_content_include = R.layout.abc_screen_content_include;
    public final static int abc_screen_simple = R.layout.abc_screen_simple;
    /**
     * A name that is a prefix of another sorts first, so abc_screen_simple comes before
     * abc_screen_simple_overlay_action_mode.
     */
    public final static int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
    public final static int abc_screen_toolbar = R.layout.abc_screen_toolbar;
    /**
     * abc_search_dropdown_item_icons_2line precedes abc_search_view because 'd' sorts before 'v';
     * the digit later in the name plays no part.
     */
    public final static int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
    public final static int abc_search_view = R.layout.abc_search_view;
    public final static int abc_select_dialog_material = R.layout.abc_select_dialog_material;
    public final static int abc_tooltip = R.layout.abc_tooltip;
    /**
     * custom_dialog sits between the abc_ and design_ entries rather than near the dialog_ entries
     * below, since placement follows the full name and 'c' falls between 'a' and 'd'.
     */
    public final static int custom_dialog = R.layout.custom_dialog;
    public final static int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;
    public final static int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;
    public final static int design_layout_snackbar = R.layout.design_layout_snackbar;
    public final static int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;
    public final static int design_layout_tab_icon = R.layout.design_layout_tab_icon;
    public final static int design_layout_tab_text = R.layout.design_layout_tab_text;
    public final static int design_menu_item_action_area = R.layout.design_menu_item_action_area;
    public final static int design_navigation_item = R.layout.design_navigation_item;
    public final static int design_navigation_item_header = R.layout.design_navigation_item_header;
    public final static int design_navigation_item_separator = R.layout.design_navigation_item_separator;
    public final static int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;
    public final static int design_navigation_menu = R.layout.design_navigation_menu;
    public final static int design_navigation_menu_item = R.layout.design_navigation_menu_item;
    public final static int design_text_input_end_icon = R.layout.design_text_input_end_icon;
    public final static int design_text_input_start_icon = R.layout.design_text_input_start_icon;
    public final static int dialog_confirm = R.layout.dialog_confirm;
    public final static int dialog_fragment_data_download = R.layout.dialog_fragment_data_download;
    public final static int dialog_fragment_register_loading = R.layout.dialog_fragment_register_loading;
    public final static int material_chip_input_combo = R.layout.material_chip_input_combo;
    public final static int material_clock_display = R.layout.material_clock_display;
    public final static int material_clock_display_divider = R.layout.material_clock_display_divider;
    public final static int material_clock_period_toggle = R.layout.material_clock_period_toggle;
    /**
     * material_clock_period_toggle_land is its own field with its own R.layout value; entries that
     * share a stem share nothing else.
     */
    public final static int material_clock_period_toggle_land = R.layout.material_clock_period_toggle_land;
    /**
     * material_clockface_textview comes after the material_clock_ entries because '_' (0x5F) sorts
     * before 'f' (0x66).
     */
    public final static int material_clockface_textview = R.layout.material_clockface_textview;
    public final static int material_clockface_view = R.layout.material_clockface_view;
    public final static int material_radial_view_group = R.layout.material_radial_view_group;
    public final static int material_textinput_timepicker = R.layout.material_textinput_timepicker;
    public final static int material_time_chip = R.layout.material_time_chip;
    public final static int material_time_input = R.layout.material_time_input;
    /**
     * material_timepicker follows material_time_input because 'time_' and 'timep' first differ at
     * '_' versus 'p', and '_' is lower.
     */
    public final static int material_timepicker = R.layout.material_timepicker;
    public final static int material_timepicker_dialog = R.layout.material_timepicker_dialog;
    public final static int material_timepicker_textinput_display = R.layout.material_timepicker_textinput_display;
    public final static int mtrl_alert_dialog = R.layout.mtrl_alert_dialog;
    public final static int mtrl_alert_dialog_actions = R.layout.mtrl_alert_dialog_actions;
    public final static int mtrl_alert_dialog_title = R.layout.mtrl_alert_dialog_title;
    public final static int mtrl_alert_select_dialog_item = R.layout.mtrl_alert_select_dialog_item;
    public final static int mtrl_alert_select_dialog_multichoice = R.layout.mtrl_alert_select_dialog_multichoice;
    public final static int mtrl_alert_select_dialog_singlechoice = R.layout.mtrl_alert_select_dialog_singlechoice;
    public final static int mtrl_calendar_day = R.layout.mtrl_calendar_day;
    public final static int mtrl_calendar_day_of_week = R.layout.mtrl_calendar_day_of_week;
    /**
     * The same rule puts mtrl_calendar_day_of_week before mtrl_calendar_days_of_week, since '_'
     * (0x5F) precedes 's' (0x73).
     */
    public final static int mtrl_calendar_days_of_week = R.layout.mtrl_calendar_days_of_week;
    public final static int mtrl_calendar_horizontal = R.layout.mtrl_calendar_horizontal;
    public final static int mtrl_calendar_month = R.layout.mtrl_calendar_month;
    public final static int mtrl_calendar_month_labeled = R.layout.mtrl_calendar_month_labeled;
    public final static int mtrl_calendar_month_navigation = R.layout.mtrl_calendar_month_navigation;
    /**
     * mtrl_calendar_months follows every mtrl_calendar_month_ entry for the same reason.
     */
    public final static int mtrl_calendar_months = R.layout.mtrl_calendar_months;
    public final static int mtrl_calendar_vertical = R.layout.mtrl_calendar_vertical;
    public final static int mtrl_calendar_year = R.layout.mtrl_calendar_year;
    public final static int mtrl_layout_snackbar = R.layout.mtrl_layout_snackbar;
    public final static int mtrl_layout_snackbar_include = R.layout.mtrl_layout_snackbar_include;
    public final static int mtrl_navigation_rail_item = R.layout.mtrl_navigation_rail_item;
    public final static int mtrl_picker_actions = R.layout.mtrl_picker_actions;
    public final static int mtrl_picker_dialog = R.layout.mtrl_picker_dialog;
    public final static int mtrl_picker_fullscreen = R.layout.mtrl_picker_fullscreen;
    /**
     * The header entries sort by the word after 'header_': dialog, fullscreen, selection, title,
     * toggle.
     */
    public final static int mtrl_picker_header_dialog = R.layout.mtrl_picker_header_dialog;
    public final static int mtrl_picker_header_fullscreen = R.layout.mtrl_picker_header_fullscreen;
    public final static int mtrl_picker_header_selection_text = R.layout.mtrl_picker_header_selection_text;
    public final static int mtrl_picker_header_title_text = R.layout.mtrl_picker_header_title_text;
    public final static int mtrl_picker_header_toggle = R.layout.mtrl_picker_header_toggle;
    public final static int mtrl_picker_text_input_date = R.layout.mtrl_picker_text_input_date;
    public final static int mtrl_picker_text_input_date_range = R.layout.mtrl_picker_text_input_date_range;
    /**
     * notification_action and its longer variant come before every notification_template_ entry
     * because 'a' sorts before 't'.
     */
    public final static int notification_action = R.layout.notification_action;
    public final static int notification_action_tombstone = R.layout.notification_action_tombstone;
    public final static int notification_template_custom_big = R.layout.notification_template_custom_big;
    public final static int notification_template_icon_group = R.layout.notification_template_icon_group;
    public final static int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
    public final static int notification_template_part_time = R.layout.notification_template_part_time;
    /**
     * The select_dialog_ entries are placed by their leading 's', not near the dialog_ entries,
     * and come ahead of support_ because 'e' sorts before 'u'.
     */
    public final static int select_dialog_item_material = R.layout.select_dialog_item_material;
    public final static int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
    public final static int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
    public final static int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
    /**
     * The test_ entries are exposed like every other entry; the class holds only ids and treats no
     * layout differently.
     */
    public final static int test_action_chip = R.layout.test_action_chip;
    public final static int test_chip_zero_corner_radius = R.layout.test_chip_zero_corner_radius;
    public final static int test_design_checkbox = R.layout.test_design_checkbox;
    public final static int test_design_radiobutton = R.layout.test_design_radiobutton;
    public final static int test_navigation_bar_item_layout = R.layout.test_navigation_bar_item_layout;
    public final static int test_reflow_chipgroup = R.layout.test_reflow_chipgroup;
    public final static int test_toolbar = R.layout.test_toolbar;
    public final static int test_toolbar_custom_background = R.layout.test_toolbar_custom_background;
    public final static int test_toolbar_elevation = R.layout.test_toolbar_elevation;
    public final static int test_toolbar_surface = R.layout.test_toolbar_surface;
    public final static int text_view_with_line_height_from_appearance = R.layout.text_view_with_line_height_from_appearance;
    public final static int text_view_with_line_height_from_layout = R.layout.text_view_with_line_height_from_layout;
    public final static int text_view_with_line_height_from_style = R.layout.text_view_with_line_height_from_style;
    public final static int text_view_with_theme_line_height = R.layout.text_view_with_theme_line_height;
    /**
     * text_view_without_line_height comes after all four text_view_with_ entries since, right
     * after 'with', '_' (0x5F) sorts below 'o' (0x6F).
     */
    public final static int text_view_without_line_height = R.layout.text_view_without_line_height;
    /**
     * utils_toast_view is last because no other name starts with a letter past 't'.
     */
    public final static int utils_toast_view = R.layout.utils_toast_view;
}
