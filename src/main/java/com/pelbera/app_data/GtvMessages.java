/*
 * Carries five display texts: terms, welcome, sponsored top and bottom, and delete-photo wording.
 * Each accessor reads or writes one field with no checks, so an unset text comes back as null, and
 * toJson names each JSON key after its field.
 */
package com.pelbera.app_data;

public class GtvMessages extends Base {

    /**
     * These field names are the JSON keys toJson writes, so renaming one changes the key in the
     * output.
     */
    private String text_terms;
    private String text_welcome;
    private String text_sponsored_top;
    private String text_sponsored_bottom;
    private String text_delete_photo;

    public String getText_terms() {
        return text_terms;
    }

    public void setText_terms(String text_terms) {
        this.text_terms = text_terms;
    }

    public String getText_welcome() {
        return text_welcome;
    }

    public void setText_welcome(String text_welcome) {
        this.text_welcome = text_welcome;
    }

    public String getText_sponsored_top() {
        return text_sponsored_top;
    }

    public void setText_sponsored_top(String text_sponsored_top) {
        this.text_sponsored_top = text_sponsored_top;
    }

    public String getText_sponsored_bottom() {
        return text_sponsored_bottom;
    }

    public void setText_sponsored_bottom(String text_sponsored_bottom) {
        this.text_sponsored_bottom = text_sponsored_bottom;
    }

    public String getText_delete_photo() {
        return text_delete_photo;
    }

    public void setText_delete_photo(String text_delete_photo) {
        this.text_delete_photo = text_delete_photo;
    }
}
