package com.pelbera.app_data;

/**
 * The account's logo file (AccountResources.logo_file).
 * Held as received, a JSON object; none of its members is read.
 */
public class LogoFile extends Base {
}
