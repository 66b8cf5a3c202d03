/*
 * Groups two message action identifiers; without @Retention it gets the default class-file
 * retention.
 */
package com.pelbera.app;

public @interface MESSAGE_ACTION {

    String FIND_ON_MAP = "find_on_map";
    String SEND_MESSAGE = "send_message";
}
