/*
 * Groups two message recipient kinds, traveler or group, with default class-file retention.
 */
package com.pelbera.app;

public @interface SEND_MESSAGE_TO {

    String TRAVELER = "traveler";
    String GROUP = "group";
}
