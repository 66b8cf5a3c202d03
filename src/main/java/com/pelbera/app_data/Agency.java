/*
 * A read-only model with getters and no setters, so both values stay null until the JSON reply
 * fills them.
 */
package com.pelbera.app_data;

/**
 * The travel agency of a login: its name and the URL of its logo.
 */
public class Agency extends Base {
    private String name;
    private String agency_logo;

    public String getName() {
        return name;
    }

    public String getAgency_logo() {
        return agency_logo;
    }
}
