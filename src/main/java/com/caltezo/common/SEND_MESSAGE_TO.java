/*
 * Recipient kind strings, group or traveler; it keeps default class-file retention.
 */
package com.caltezo.common;

public @interface SEND_MESSAGE_TO {
    String GROUP = "group";
    String TRAVELER = "traveler";
}
