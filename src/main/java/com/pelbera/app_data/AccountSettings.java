/*
 * Carries an account's appearance and wording settings as plain String fields: mostly colors for
 * screens, buttons, gradients and chat lists, plus message texts and a few URLs. Every accessor
 * reads or writes one field directly, with no parsing, defaulting or checks, so a getter returns
 * null until its field is filled. Since the class extends Base, toJson writes each field under its
 * declared snake_case name through Gson's default naming, so renaming a field changes the JSON key
 * it produces. No field is derived from another, so setters can be called in any order.
 */
package com.pelbera.app_data;

public class AccountSettings extends Base {

    /**
     * Colors are kept as raw Strings and no format is checked here, so a value is only as valid as
     * whatever later parses it.
     */
    private String background_color;
    /**
     * all_buttons_color and all_buttons_text_color are independent fields; no other color in this
     * class is derived from them or falls back to them.
     */
    private String all_buttons_color;
    private String all_buttons_text_color;
    private String top_bar_color;
    /**
     * The welcome1 fields and the top1 and bottom1 texts form one group by name; top1_message_text
     * is declared further down, which Java allows because field order does not affect access.
     */
    private String welcome1_bg_color;
    private String bottom1_message_text;
    private String welcome1_next_button_color;
    private String welcome1_next_button_txt_color;
    private String welcome1_txt_color;
    /**
     * The top2 and bottom2 message texts are free text, stored and returned exactly as given, with
     * empty and null kept as distinct values.
     */
    private String top2_message_text;
    private String bottom2_message_text;
    private String terms_and_conditions_text_color;
    private String start_button_background_color;
    private String end_background_color;
    private String start_button_text_color;
    /**
     * Each gradient is two separate fields, a start color and an end color; setting one leaves the
     * other untouched, so a gradient can end up with only one end set.
     */
    private String photo_gallery_gradient_start_color;
    private String photo_gallery_gradient_end_color;
    private String upload_photo_gradient_start_color;
    private String upload_photo_gradient_end_color;
    private String document_row_color;
    private String documents_gradient_start_color;
    private String documents_gradient_end_color;
    private String settings_gradient_start_color;
    private String settings_gradient_end_color;
    private String whats_next_top_bar_color;
    private String demo_gradient_start_color;
    private String demo_gradient_end_color;
    private String whats_next_gradient_start_color;
    private String whats_next_gradient_end_color;
    private String map_gradient_start_color;
    private String map_gradient_end_color;
    private String gallery_upload_button_color;
    private String gallery_home_button_color;
    /**
     * The FAQ button colors don't follow the gradient_start/end naming, but they work the same
     * way: two independent fields with no default for either.
     */
    private String start_color_of_faq_button;
    private String end_color_of_faq_button;
    /**
     * URL fields are plain Strings as well; nothing here checks that they form a valid link.
     */
    private String whats_next_agency_logo_url;
    private String whats_next_text;
    private String chat_list_top_buttons_color;
    private String chat_list_background_color;
    /**
     * chat_list_admin_name_color and admin_name_color are distinct fields; setting one does not
     * change the other.
     */
    private String chat_list_admin_name_color;
    private String whats_next_text_color;
    /**
     * Display texts such as alert_text and thank_you_text are kept verbatim, so any trimming or
     * formatting is left to the code that shows them.
     */
    private String alert_text;
    private String url_color;
    private String top_color;
    private String bottom_color;
    private String whats_next_top_logo_url;
    private String text_below_logo1;
    private String text_below_logo2;
    private String chat_list_traveler_name_color;
    private String admin_name_color;
    private String text_color_of_delete_message;
    private String thank_you_text;
    /**
     * Unlike every other field in the class, this one has a getter but no setter, so no method
     * here assigns it.
     */
    private String app_demo_link;


    /**
     * Accessor names keep the field's underscores, for example getAdmin_name_color for
     * admin_name_color, so a new field needs both methods written by hand in that same form.
     */
    public String getAdmin_name_color() {
        return admin_name_color;
    }

    /**
     * Like every setter in this class, stores the argument as is, null included; there is no
     * change notification, so readers see the new value only on their next get call.
     */
    public void setAdmin_name_color(String admin_name_color) {
        this.admin_name_color = admin_name_color;
    }

    public String getChat_list_top_buttons_color() {
        return chat_list_top_buttons_color;
    }

    public void setChat_list_top_buttons_color(String chat_list_top_buttons_color) {
        this.chat_list_top_buttons_color = chat_list_top_buttons_color;
    }

    public String getChat_list_background_color() {
        return chat_list_background_color;
    }

    public void setChat_list_background_color(String chat_list_background_color) {
        this.chat_list_background_color = chat_list_background_color;
    }

    public String getGallery_home_button_color() {
        return gallery_home_button_color;
    }

    public void setGallery_home_button_color(String gallery_home_button_color) {
        this.gallery_home_button_color = gallery_home_button_color;
    }

    public String getGallery_upload_button_color() {
        return gallery_upload_button_color;
    }

    public void setGallery_upload_button_color(String gallery_upload_button_color) {
        this.gallery_upload_button_color = gallery_upload_button_color;
    }

    /**
     * Returns the stored link String untouched; a null result means the value was never filled.
     */
    public String getWhats_next_agency_logo_url() {
        return whats_next_agency_logo_url;
    }

    public void setWhats_next_agency_logo_url(String whats_next_agency_logo_url) {
        this.whats_next_agency_logo_url = whats_next_agency_logo_url;
    }

    public String getWhats_next_text() {
        return whats_next_text;
    }

    public void setWhats_next_text(String whats_next_text) {
        this.whats_next_text = whats_next_text;
    }

    public String getWhats_next_top_bar_color() {
        return whats_next_top_bar_color;
    }

    public void setWhats_next_top_bar_color(String whats_next_top_bar_color) {
        this.whats_next_top_bar_color = whats_next_top_bar_color;
    }

    /**
     * background_color is separate from end_background_color and welcome1_bg_color, and changing
     * one has no effect on the others.
     */
    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public String getAll_buttons_color() {
        return all_buttons_color;
    }

    public void setAll_buttons_color(String all_buttons_color) {
        this.all_buttons_color = all_buttons_color;
    }

    public String getAll_buttons_text_color() {
        return all_buttons_text_color;
    }

    public void setAll_buttons_text_color(String all_buttons_text_color) {
        this.all_buttons_text_color = all_buttons_text_color;
    }

    public String getTop_bar_color() {
        return top_bar_color;
    }

    public void setTop_bar_color(String top_bar_color) {
        this.top_bar_color = top_bar_color;
    }

    public String getWelcome1_bg_color() {
        return welcome1_bg_color;
    }

    public void setWelcome1_bg_color(String welcome1_bg_color) {
        this.welcome1_bg_color = welcome1_bg_color;
    }

    /**
     * These accessors come before the field they use; a method may refer to a field declared later
     * in the class body.
     */
    public String getTop1_message_text() {
        return top1_message_text;
    }

    public void setTop1_message_text(String top1_message_text) {
        this.top1_message_text = top1_message_text;
    }

    /**
     * Declared after its accessors; moving it next to the other welcome fields would not change
     * how the accessors behave.
     */
    private String top1_message_text;


    public String getBottom1_message_text() {
        return bottom1_message_text;
    }

    public void setBottom1_message_text(String bottom1_message_text) {
        this.bottom1_message_text = bottom1_message_text;
    }

    public String getWelcome1_next_button_color() {
        return welcome1_next_button_color;
    }

    public void setWelcome1_next_button_color(String welcome1_next_button_color) {
        this.welcome1_next_button_color = welcome1_next_button_color;
    }

    public String getWelcome1_next_button_txt_color() {
        return welcome1_next_button_txt_color;
    }

    public void setWelcome1_next_button_txt_color(String welcome1_next_button_txt_color) {
        this.welcome1_next_button_txt_color = welcome1_next_button_txt_color;
    }

    public String getWelcome1_txt_color() {
        return welcome1_txt_color;
    }

    public void setWelcome1_txt_color(String welcome1_txt_color) {
        this.welcome1_txt_color = welcome1_txt_color;
    }

    public String getTop2_message_text() {
        return top2_message_text;
    }

    public void setTop2_message_text(String top2_message_text) {
        this.top2_message_text = top2_message_text;
    }

    public String getBottom2_message_text() {
        return bottom2_message_text;
    }

    public void setBottom2_message_text(String bottom2_message_text) {
        this.bottom2_message_text = bottom2_message_text;
    }

    public String getTerms_and_conditions_text_color() {
        return terms_and_conditions_text_color;
    }

    public void setTerms_and_conditions_text_color(String terms_and_conditions_text_color) {
        this.terms_and_conditions_text_color = terms_and_conditions_text_color;
    }

    public String getStart_button_background_color() {
        return start_button_background_color;
    }

    public void setStart_button_background_color(String start_button_background_color) {
        this.start_button_background_color = start_button_background_color;
    }

    public String getStart_button_text_color() {
        return start_button_text_color;
    }

    public void setStart_button_text_color(String start_button_text_color) {
        this.start_button_text_color = start_button_text_color;
    }

    /**
     * Neither gradient getter supplies a fallback, so code drawing a gradient gets null for
     * whichever end was not set.
     */
    public String getPhoto_gallery_gradient_start_color() {
        return photo_gallery_gradient_start_color;
    }

    public void setPhoto_gallery_gradient_start_color(String photo_gallery_gradient_start_color) {
        this.photo_gallery_gradient_start_color = photo_gallery_gradient_start_color;
    }

    public String getPhoto_gallery_gradient_end_color() {
        return photo_gallery_gradient_end_color;
    }

    public void setPhoto_gallery_gradient_end_color(String photo_gallery_gradient_end_color) {
        this.photo_gallery_gradient_end_color = photo_gallery_gradient_end_color;
    }

    public String getUpload_photo_gradient_start_color() {
        return upload_photo_gradient_start_color;
    }

    public void setUpload_photo_gradient_start_color(String upload_photo_gradient_start_color) {
        this.upload_photo_gradient_start_color = upload_photo_gradient_start_color;
    }

    public String getUpload_photo_gradient_end_color() {
        return upload_photo_gradient_end_color;
    }

    public void setUpload_photo_gradient_end_color(String upload_photo_gradient_end_color) {
        this.upload_photo_gradient_end_color = upload_photo_gradient_end_color;
    }

    public String getDocuments_gradient_start_color() {
        return documents_gradient_start_color;
    }

    public void setDocuments_gradient_start_color(String documents_gradient_start_color) {
        this.documents_gradient_start_color = documents_gradient_start_color;
    }

    public String getDocuments_gradient_end_color() {
        return documents_gradient_end_color;
    }

    public void setDocuments_gradient_end_color(String documents_gradient_end_color) {
        this.documents_gradient_end_color = documents_gradient_end_color;
    }

    public String getSettings_gradient_start_color() {
        return settings_gradient_start_color;
    }

    public void setSettings_gradient_start_color(String settings_gradient_start_color) {
        this.settings_gradient_start_color = settings_gradient_start_color;
    }

    public String getSettings_gradient_end_color() {
        return settings_gradient_end_color;
    }

    public void setSettings_gradient_end_color(String settings_gradient_end_color) {
        this.settings_gradient_end_color = settings_gradient_end_color;
    }

    public String getDemo_gradient_start_color() {
        return demo_gradient_start_color;
    }

    public void setDemo_gradient_start_color(String demo_gradient_start_color) {
        this.demo_gradient_start_color = demo_gradient_start_color;
    }

    public String getDemo_gradient_end_color() {
        return demo_gradient_end_color;
    }

    public void setDemo_gradient_end_color(String demo_gradient_end_color) {
        this.demo_gradient_end_color = demo_gradient_end_color;
    }

    public String getWhats_next_gradient_start_color() {
        return whats_next_gradient_start_color;
    }

    public void setWhats_next_gradient_start_color(String whats_next_gradient_start_color) {
        this.whats_next_gradient_start_color = whats_next_gradient_start_color;
    }

    public String getWhats_next_gradient_end_color() {
        return whats_next_gradient_end_color;
    }

    public void setWhats_next_gradient_end_color(String whats_next_gradient_end_color) {
        this.whats_next_gradient_end_color = whats_next_gradient_end_color;
    }

    public String getMap_gradient_start_color() {
        return map_gradient_start_color;
    }

    public void setMap_gradient_start_color(String map_gradient_start_color) {
        this.map_gradient_start_color = map_gradient_start_color;
    }

    public String getMap_gradient_end_color() {
        return map_gradient_end_color;
    }

    public void setMap_gradient_end_color(String map_gradient_end_color) {
        this.map_gradient_end_color = map_gradient_end_color;
    }

    public String getStart_color_of_faq_button() {
        return start_color_of_faq_button;
    }

    public void setStart_color_of_faq_button(String start_color_of_faq_button) {
        this.start_color_of_faq_button = start_color_of_faq_button;
    }

    public String getEnd_color_of_faq_button() {
        return end_color_of_faq_button;
    }

    public void setEnd_color_of_faq_button(String end_color_of_faq_button) {
        this.end_color_of_faq_button = end_color_of_faq_button;
    }

    /**
     * Returns the top logo URL as stored; it is a different field from whats_next_agency_logo_url,
     * and neither falls back to the other.
     */
    public String getWhats_next_top_logo_url() {
        return whats_next_top_logo_url;
    }

    public void setWhats_next_top_logo_url(String whats_next_top_logo_url) {
        this.whats_next_top_logo_url = whats_next_top_logo_url;
    }

    /**
     * text_below_logo1 and text_below_logo2 are set and read independently; their accessors sit
     * apart in the class, but that placement has no effect.
     */
    public String getText_below_logo1() {
        return text_below_logo1;
    }

    public void setText_below_logo1(String text_below_logo1) {
        this.text_below_logo1 = text_below_logo1;
    }

    public String getWhats_next_text_color() {
        return whats_next_text_color;
    }

    public void setWhats_next_text_color(String whats_next_text_color) {
        this.whats_next_text_color = whats_next_text_color;
    }

    public String getAlert_text() {
        return alert_text;
    }

    public void setAlert_text(String alert_text) {
        this.alert_text = alert_text;
    }

    /**
     * top_color and bottom_color are independent of top_bar_color; none of the three is computed
     * from another.
     */
    public String getTop_color() {
        return top_color;
    }

    public void setTop_color(String top_color) {
        this.top_color = top_color;
    }

    public String getBottom_color() {
        return bottom_color;
    }

    public void setBottom_color(String bottom_color) {
        this.bottom_color = bottom_color;
    }

    public String getUrl_color() {
        return url_color;
    }

    public void setUrl_color(String url_color) {
        this.url_color = url_color;
    }

    public String getChat_list_admin_name_color() {
        return chat_list_admin_name_color;
    }

    public void setChat_list_admin_name_color(String chat_list_admin_name_color) {
        this.chat_list_admin_name_color = chat_list_admin_name_color;
    }

    /**
     * The traveler and admin name colors for the chat list are separate fields, so each must be
     * set for both to be present.
     */
    public String getChat_list_traveler_name_color() {
        return chat_list_traveler_name_color;
    }

    public void setChat_list_traveler_name_color(String chat_list_traveler_name_color) {
        this.chat_list_traveler_name_color = chat_list_traveler_name_color;
    }

    public String getDocument_row_color() {
        return document_row_color;
    }

    public void setDocument_row_color(String document_row_color) {
        this.document_row_color = document_row_color;
    }

    public String getText_color_of_delete_message() {
        return text_color_of_delete_message;
    }

    public void setText_color_of_delete_message(String text_color_of_delete_message) {
        this.text_color_of_delete_message = text_color_of_delete_message;
    }

    public String getThank_you_text() {
        return thank_you_text;
    }

    /**
     * The closing brace shares the line with the assignment; this is an ordinary single-field
     * setter like the rest.
     */
    public void setThank_you_text(String thank_you_text) {
        this.thank_you_text = thank_you_text;}

    public String getText_below_logo2() {
        return text_below_logo2;
    }

    public void setText_below_logo2(String text_below_logo2) {
        this.text_below_logo2 = text_below_logo2;
    }

    /**
     * Accessors for end_background_color sit near the end of the class, away from where the field
     * is declared; this ordering has no effect.
     */
    public String getEnd_background_color() {
        return end_background_color;
    }

    public void setEnd_background_color(String end_background_color) {
        this.end_background_color = end_background_color;
    }

    public String getApp_demo_link() {
        return app_demo_link;
    }
}
