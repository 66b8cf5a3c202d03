/*
 * A read-only reply model. The status and message come from CallResult, and account_resources has
 * no getter in this class.
 */
package com.pelbera.app_data;

/**
 * Branding reply for one domain slug: the account's colours and texts and its logo and background
 * resources.
 */
public class Branding extends CallResult {
    private String domain_slug;
    private AccountSettings account_settings;
    private AccountResources account_resources;

    public String getDomain_slug() {
        return domain_slug;
    }

    public AccountSettings getAccount_settings() {
        return account_settings;
    }
}
