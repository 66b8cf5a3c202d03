/*
 * Int codes 0 to 3 naming animation kinds; the annotation is dropped after compiling.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ANIMATION_TYPE {
    int FADE = 0;
    int SLIDE = 1;
    int POPUP_UP = 2;
    int NONE = 3;
}
