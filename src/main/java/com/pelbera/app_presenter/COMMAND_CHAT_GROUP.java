/*
 * Source-only int annotation listing the chat-group operations that ChatGroupPresenter.setCommand
 * turns into commands.
 */
package com.pelbera.app_presenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface COMMAND_CHAT_GROUP {
        public static final int CREATE = 0 ;
        public static final int UPDATE = 1 ;
        public static final int DELETE = 2 ;
    }
