/*
 * Holds one int constant per layout name, drawn from a single increasing run that starts at
 * 2131492864 and ends at 2131493074. Most constants are set where declared; the rest are declared
 * blank and assigned in the static block at the end, each taking the slot of the run that its
 * declaration position implies. DataBinderMapperImpl uses six of the block-assigned constants as
 * SparseIntArray keys and as getLayoutId results, so those six values must stay distinct.
 */
package com.syleza.selfservice.lib;

/**
 * Only static final int fields and a static block, so the class is used purely through its static
 * members, and being final it cannot be subclassed.
 */
public final class LayoutResources {
    /**
     * Lowest value in the class; through abc_tooltip (2131492908) each inline value is exactly one
     * above the field before it.
     */
    public static final int _xpopup_adapter_text = 2131492864;
    public static final int _xpopup_adapter_text_match = 2131492865;
    public static final int _xpopup_attach_impl_list = 2131492866;
    public static final int _xpopup_attach_popup_view = 2131492867;
    public static final int _xpopup_bottom_impl_list = 2131492868;
    public static final int _xpopup_bottom_popup_view = 2131492869;
    public static final int _xpopup_bubble_attach_popup_view = 2131492870;
    public static final int _xpopup_center_impl_confirm = 2131492871;
    public static final int _xpopup_center_impl_list = 2131492872;
    public static final int _xpopup_center_impl_loading = 2131492873;
    public static final int _xpopup_center_popup_view = 2131492874;
    public static final int _xpopup_divider = 2131492875;
    public static final int _xpopup_drawer_popup_view = 2131492876;
    public static final int _xpopup_fullscreen_popup_view = 2131492877;
    public static final int _xpopup_image_viewer_popup_view = 2131492878;
    public static final int _xpopup_partshadow_popup_view = 2131492879;
    public static final int _xpopup_position_popup_view = 2131492880;
    public static final int abc_action_bar_title_item = 2131492881;
    public static final int abc_action_bar_up_container = 2131492882;
    public static final int abc_action_menu_item_layout = 2131492883;
    public static final int abc_action_menu_layout = 2131492884;
    public static final int abc_action_mode_bar = 2131492885;
    public static final int abc_action_mode_close_item_material = 2131492886;
    public static final int abc_activity_chooser_view = 2131492887;
    public static final int abc_activity_chooser_view_list_item = 2131492888;
    public static final int abc_alert_dialog_button_bar_material = 2131492889;
    public static final int abc_alert_dialog_material = 2131492890;
    public static final int abc_alert_dialog_title_material = 2131492891;
    public static final int abc_cascading_menu_item_layout = 2131492892;
    public static final int abc_dialog_title_material = 2131492893;
    public static final int abc_expanded_menu_layout = 2131492894;
    public static final int abc_list_menu_item_checkbox = 2131492895;
    public static final int abc_list_menu_item_icon = 2131492896;
    public static final int abc_list_menu_item_layout = 2131492897;
    public static final int abc_list_menu_item_radio = 2131492898;
    public static final int abc_popup_menu_header_item_layout = 2131492899;
    public static final int abc_popup_menu_item_layout = 2131492900;
    public static final int abc_screen_content_include = 2131492901;
    public static final int abc_screen_simple = 2131492902;
    public static final int abc_screen_simple_overlay_action_mode = 2131492903;
    public static final int abc_screen_toolbar = 2131492904;
    public static final int abc_search_dropdown_item_icons_2line = 2131492905;
    public static final int abc_search_view = 2131492906;
    public static final int abc_select_dialog_material = 2131492907;
    public static final int abc_tooltip = 2131492908;
    /**
     * Blank finals, assigned once in the static block: activity_base_dialog gets 2131492909, one
     * above abc_tooltip, so the run stays unbroken across declaration order.
     */
    public static final int activity_base_dialog;
    public static final int activity_login;
    public static final int activity_main;
    public static final int activity_register;
    /**
     * Inline values resume at 2131492913, directly after activity_register's 2131492912 from the
     * static block.
     */
    public static final int brvah_quick_view_load_more = 2131492913;
    public static final int cleanable_edittext = 2131492914;
    public static final int custom_dialog = 2131492915;
    public static final int design_bottom_navigation_item = 2131492916;
    public static final int design_bottom_sheet_dialog = 2131492917;
    public static final int design_layout_snackbar = 2131492918;
    public static final int design_layout_snackbar_include = 2131492919;
    public static final int design_layout_tab_icon = 2131492920;
    public static final int design_layout_tab_text = 2131492921;
    public static final int design_menu_item_action_area = 2131492922;
    public static final int design_navigation_item = 2131492923;
    public static final int design_navigation_item_header = 2131492924;
    public static final int design_navigation_item_separator = 2131492925;
    public static final int design_navigation_item_subheader = 2131492926;
    public static final int design_navigation_menu = 2131492927;
    public static final int design_navigation_menu_item = 2131492928;
    public static final int design_text_input_end_icon = 2131492929;
    public static final int design_text_input_start_icon = 2131492930;
    /**
     * From here the dialog names alternate between inline and block-assigned values;
     * dialog_app_update takes 2131492931 and the inline dialog_confirm the next number,
     * 2131492932.
     */
    public static final int dialog_app_update;
    public static final int dialog_confirm = 2131492932;
    public static final int dialog_confirm_self_service;
    public static final int dialog_date_time_layout;
    public static final int dialog_exchange_mode;
    /**
     * DataBinderMapperImpl maps this id (2131492936) to index 1 and builds
     * BillExchangeBuyDialogBindingImpl for it after checking the tag
     * "layout/dialog_frag_bill_exchange_buy_0".
     */
    public static final int dialog_frag_bill_exchange_buy;
    public static final int dialog_frag_exit_password;
    public static final int dialog_frag_goods_quantity_modify;
    public static final int dialog_frag_input_barcode;
    public static final int dialog_frag_member;
    public static final int dialog_frag_member_info;
    public static final int dialog_frag_pay_succeed = 2131492942;
    public static final int dialog_frag_payment_selected;
    /**
     * Index 2 in DataBinderMapperImpl; its value 2131492944 is also what getLayoutId returns for
     * the tag "layout/dialog_frag_retransmit_bill_0".
     */
    public static final int dialog_frag_retransmit_bill;
    public static final int dialog_frag_scan_tips;
    public static final int dialog_frag_setting;
    public static final int dialog_frag_shopping_grant;
    /**
     * Inline again at 2131492948; dialog_frag_shopping_grant just above takes 2131492947 in the
     * static block.
     */
    public static final int dialog_fragment_bluebooth = 2131492948;
    public static final int dialog_fragment_data_download = 2131492949;
    public static final int dialog_fragment_register_loading = 2131492950;
    public static final int dialog_input = 2131492951;
    /**
     * Block-assigned 2131492952, between inline dialog_input (2131492951) and dialog_message_input
     * (2131492953).
     */
    public static final int dialog_loading_self_service;
    public static final int dialog_message_input = 2131492953;
    public static final int dialog_pricing_scale = 2131492954;
    public static final int dialog_scan_levae_shop_agreement;
    public static final int dialog_scan_levae_shop_barcode;
    /**
     * Index 3 in DataBinderMapperImpl with value 2131492957; the inline flexible_panel that
     * follows is 2131492958.
     */
    public static final int dialog_sql_tool;
    public static final int flexible_panel = 2131492958;
    /**
     * All six fragment_ fields are block-assigned, taking 2131492959 to 2131492964 in declaration
     * order.
     */
    public static final int fragment_ad;
    public static final int fragment_common_settings;
    public static final int fragment_remote_open_door_settings;
    /**
     * Index 4 in DataBinderMapperImpl (value 2131492962), paired with PrinterSettingBinding; the
     * other fragment_ fields are not referenced by that mapper.
     */
    public static final int fragment_settings_print;
    public static final int fragment_shopping;
    public static final int fragment_weigh_settings;
    public static final int include_refresh_layout = 2131492965;
    public static final int include_top_bar = 2131492966;
    public static final int item_rv_bluetooth = 2131492967;
    public static final int item_rv_shopping;
    public static final int layout_loading;
    public static final int list_item_select_gift_header;
    public static final int list_item_select_gift_item;
    /**
     * Index 5 (value 2131492972), paired with DividerLayoutBindingImpl; DataBinderMapperImpl reads
     * this field rather than repeating the number, so both its id and tag lookups follow any
     * change made here.
     */
    public static final int list_item_sql_result;
    /**
     * Inline run from 2131492973 through mtrl_picker_text_input_date_range at 2131493031, with no
     * block-assigned fields in between.
     */
    public static final int material_chip_input_combo = 2131492973;
    public static final int material_clock_display = 2131492974;
    public static final int material_clock_display_divider = 2131492975;
    public static final int material_clock_period_toggle = 2131492976;
    public static final int material_clock_period_toggle_land = 2131492977;
    public static final int material_clockface_textview = 2131492978;
    public static final int material_clockface_view = 2131492979;
    public static final int material_radial_view_group = 2131492980;
    public static final int material_textinput_timepicker = 2131492981;
    public static final int material_time_chip = 2131492982;
    public static final int material_time_input = 2131492983;
    public static final int material_timepicker = 2131492984;
    public static final int material_timepicker_dialog = 2131492985;
    public static final int material_timepicker_textinput_display = 2131492986;
    /**
     * The fifteen mdtp_ fields run from 2131492987 to 2131493001, all inline.
     */
    public static final int mdtp_date_picker_dialog = 2131492987;
    public static final int mdtp_date_picker_dialog_v2 = 2131492988;
    public static final int mdtp_date_picker_header_view = 2131492989;
    public static final int mdtp_date_picker_header_view_v2 = 2131492990;
    public static final int mdtp_date_picker_selected_date = 2131492991;
    public static final int mdtp_date_picker_selected_date_v2 = 2131492992;
    public static final int mdtp_date_picker_view_animator = 2131492993;
    public static final int mdtp_date_time_picker_dialog = 2131492994;
    public static final int mdtp_done_button = 2131492995;
    public static final int mdtp_time_header_label = 2131492996;
    public static final int mdtp_time_picker_dialog = 2131492997;
    public static final int mdtp_time_picker_dialog_v2 = 2131492998;
    public static final int mdtp_time_title_view = 2131492999;
    public static final int mdtp_time_title_view_v2 = 2131493000;
    public static final int mdtp_year_label_text_view = 2131493001;
    public static final int ms__list_item = 2131493002;
    public static final int mtrl_alert_dialog = 2131493003;
    public static final int mtrl_alert_dialog_actions = 2131493004;
    public static final int mtrl_alert_dialog_title = 2131493005;
    public static final int mtrl_alert_select_dialog_item = 2131493006;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493007;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493008;
    public static final int mtrl_calendar_day = 2131493009;
    public static final int mtrl_calendar_day_of_week = 2131493010;
    public static final int mtrl_calendar_days_of_week = 2131493011;
    public static final int mtrl_calendar_horizontal = 2131493012;
    public static final int mtrl_calendar_month = 2131493013;
    public static final int mtrl_calendar_month_labeled = 2131493014;
    public static final int mtrl_calendar_month_navigation = 2131493015;
    public static final int mtrl_calendar_months = 2131493016;
    public static final int mtrl_calendar_vertical = 2131493017;
    public static final int mtrl_calendar_year = 2131493018;
    public static final int mtrl_layout_snackbar = 2131493019;
    public static final int mtrl_layout_snackbar_include = 2131493020;
    public static final int mtrl_navigation_rail_item = 2131493021;
    public static final int mtrl_picker_actions = 2131493022;
    public static final int mtrl_picker_dialog = 2131493023;
    public static final int mtrl_picker_fullscreen = 2131493024;
    public static final int mtrl_picker_header_dialog = 2131493025;
    public static final int mtrl_picker_header_fullscreen = 2131493026;
    public static final int mtrl_picker_header_selection_text = 2131493027;
    public static final int mtrl_picker_header_title_text = 2131493028;
    public static final int mtrl_picker_header_toggle = 2131493029;
    public static final int mtrl_picker_text_input_date = 2131493030;
    public static final int mtrl_picker_text_input_date_range = 2131493031;
    /**
     * notification_ and the inline fields after it keep the same one-step pattern up to
     * select_dialog_singlechoice_material at 2131493053.
     */
    public static final int notification_action = 2131493032;
    public static final int notification_action_tombstone = 2131493033;
    public static final int notification_item = 2131493034;
    public static final int notification_media_action = 2131493035;
    public static final int notification_media_cancel_action = 2131493036;
    public static final int notification_template_big_media = 2131493037;
    public static final int notification_template_big_media_custom = 2131493038;
    public static final int notification_template_big_media_narrow = 2131493039;
    public static final int notification_template_big_media_narrow_custom = 2131493040;
    public static final int notification_template_custom_big = 2131493041;
    public static final int notification_template_icon_group = 2131493042;
    public static final int notification_template_lines_media = 2131493043;
    public static final int notification_template_media = 2131493044;
    public static final int notification_template_media_custom = 2131493045;
    public static final int notification_template_part_chronometer = 2131493046;
    public static final int notification_template_part_time = 2131493047;
    public static final int permissionx_default_dialog_layout = 2131493048;
    public static final int permissionx_permission_item = 2131493049;
    public static final int pop_folder = 2131493050;
    public static final int select_dialog_item_material = 2131493051;
    public static final int select_dialog_multichoice_material = 2131493052;
    public static final int select_dialog_singlechoice_material = 2131493053;
    /**
     * Index 6 in DataBinderMapperImpl (value 2131493054), built as
     * ShoppingBagBubbleAttachPopupBindingImpl; it and shopping_empty_view (2131493055) fill the
     * two numbers before support_simple_spinner_dropdown_item's 2131493056.
     */
    public static final int shopping_bag_bubble_attach_popup;
    public static final int shopping_empty_view;
    public static final int support_simple_spinner_dropdown_item = 2131493056;
    public static final int test_action_chip = 2131493057;
    public static final int test_chip_zero_corner_radius = 2131493058;
    public static final int test_design_checkbox = 2131493059;
    public static final int test_design_radiobutton = 2131493060;
    public static final int test_navigation_bar_item_layout = 2131493061;
    public static final int test_reflow_chipgroup = 2131493062;
    public static final int test_toolbar = 2131493063;
    public static final int test_toolbar_custom_background = 2131493064;
    public static final int test_toolbar_elevation = 2131493065;
    public static final int test_toolbar_surface = 2131493066;
    public static final int text_view_with_line_height_from_appearance = 2131493067;
    public static final int text_view_with_line_height_from_layout = 2131493068;
    public static final int text_view_with_line_height_from_style = 2131493069;
    public static final int text_view_with_theme_line_height = 2131493070;
    public static final int text_view_without_line_height = 2131493071;
    /**
     * Last inline value, 2131493072; no field holds 2131493073, so the step to the final field is
     * two rather than one.
     */
    public static final int utils_toast_view = 2131493072;
    /**
     * Highest value in the class, 2131493074, set at the end of the static block.
     */
    public static final int widget_service_customer_keyboard;

    static {
        activity_base_dialog = 2131492909;
        activity_login = 2131492910;
        activity_main = 2131492911;
        activity_register = 2131492912;
        dialog_app_update = 2131492931;
        dialog_confirm_self_service = 2131492933;
        dialog_date_time_layout = 2131492934;
        dialog_exchange_mode = 2131492935;
        // The assignments are independent numbers, so their order inside the block has no effect;
        // keeping declaration order makes the run easy to check against the field list.
        dialog_frag_bill_exchange_buy = 2131492936;
        dialog_frag_exit_password = 2131492937;
        dialog_frag_goods_quantity_modify = 2131492938;
        dialog_frag_input_barcode = 2131492939;
        dialog_frag_member = 2131492940;
        dialog_frag_member_info = 2131492941;
        dialog_frag_payment_selected = 2131492943;
        dialog_frag_retransmit_bill = 2131492944;
        dialog_frag_scan_tips = 2131492945;
        dialog_frag_setting = 2131492946;
        dialog_frag_shopping_grant = 2131492947;
        dialog_loading_self_service = 2131492952;
        dialog_scan_levae_shop_agreement = 2131492955;
        dialog_scan_levae_shop_barcode = 2131492956;
        dialog_sql_tool = 2131492957;
        fragment_ad = 2131492959;
        fragment_common_settings = 2131492960;
        fragment_remote_open_door_settings = 2131492961;
        fragment_settings_print = 2131492962;
        fragment_shopping = 2131492963;
        fragment_weigh_settings = 2131492964;
        item_rv_shopping = 2131492968;
        layout_loading = 2131492969;
        list_item_select_gift_header = 2131492970;
        list_item_select_gift_item = 2131492971;
        list_item_sql_result = 2131492972;
        // The only block-assigned values above 2131492972, filling the slots just before
        // support_simple_spinner_dropdown_item.
        shopping_bag_bubble_attach_popup = 2131493054;
        shopping_empty_view = 2131493055;
        widget_service_customer_keyboard = 2131493074;
    }
}
