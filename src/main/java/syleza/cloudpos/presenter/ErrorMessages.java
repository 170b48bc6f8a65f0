/*
 * Holds the resource ids of the package's string resources for error and progress text, each a
 * static final int equal to the R.string entry of the same name. Code refers to these strings
 * through this class instead of R. Reading a field gives only an id; Context.getString or
 * Resources.getString turns it into text for the current locale.
 */
package syleza.cloudpos.presenter;

/**
 * Constants that mirror this package's R.string ids for error and progress messages.
 */
public final class ErrorMessages {
    /**
     * app_name is kept here with the messages and is read the same way as the other ids.
     */
    public static final int app_name = R.string.app_name;
    public static final int cannot_found_bill_number_in_table_header_and_body = R.string.cannot_found_bill_number_in_table_header_and_body;
    public static final int collection_table_header_and_body_incorrect = R.string.collection_table_header_and_body_incorrect;
    public static final int data_exception_please_confirm_again = R.string.data_exception_please_confirm_again;
    public static final int data_incomplete_please_input = R.string.data_incomplete_please_input;
    public static final int downing_shop_data = R.string.downing_shop_data;
    public static final int download_rate_template = R.string.download_rate_template;
    public static final int download_size_template = R.string.download_size_template;
    public static final int error_password = R.string.error_password;
    public static final int error_user_name = R.string.error_user_name;
    public static final int id_shop_not_exists = R.string.id_shop_not_exists;
    public static final int id_shop_of_body_not_equals_to_id_shop_of_goods = R.string.id_shop_of_body_not_equals_to_id_shop_of_goods;
    public static final int initing_db_data = R.string.initing_db_data;
    public static final int login_failure = R.string.login_failure;
    public static final int migration_shop_data = R.string.migration_shop_data;
    public static final int password_incorrect_please_try_again = R.string.password_incorrect_please_try_again;
    /**
     * Each field names its R.string entry directly, so renaming or removing a string resource
     * stops this class compiling until the field is changed to match.
     */
    public static final int printer_exception_unsupported_encoding = R.string.printer_exception_unsupported_encoding;
    public static final int repeated_odd_numbers = R.string.repeated_odd_numbers;
    public static final int retail_table_body_data_invalid = R.string.retail_table_body_data_invalid;
    public static final int retail_table_header_incorrect_amount = R.string.retail_table_header_incorrect_amount;
    public static final int service_disconnected = R.string.service_disconnected;
    public static final int shareCodeData_base_exception = R.string.shareCodeData_base_exception;
    public static final int shareCodeJe_ys_mxtotal_of_header_equals_to_je_ys_of_bodies = R.string.shareCodeJe_ys_mxtotal_of_header_equals_to_je_ys_of_bodies;
    public static final int shareCodeMobile_pos_retail_system = R.string.shareCodeMobile_pos_retail_system;
    public static final int this_user_not_in_this_store = R.string.this_user_not_in_this_store;
    public static final int total_list_error = R.string.total_list_error;
    public static final int user_id_shop_not_exists = R.string.user_id_shop_not_exists;
    public static final int user_not_delete = R.string.user_not_delete;
    public static final int user_not_found = R.string.user_not_found;
    /**
     * Like every field here, this holds an id, not the message text, so it must not be shown to
     * the user without first being resolved through resources.
     */
    public static final int username_cannot_be_null = R.string.username_cannot_be_null;
}
