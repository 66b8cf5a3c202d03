package com.pelbera.app_data;

import com.pelbera.app_data.collections.ExCollection;

/**
 * Holds the more_buttons collection. The getter returns the stored collection itself, which is
 * null until set.
 */
public class OptionsData extends Base {
    private ExCollection<Options> more_buttons;

    public ExCollection<Options> getMore_buttons() {
        return more_buttons;
    }

    public void setMore_buttons(ExCollection<Options> more_buttons) {
        this.more_buttons = more_buttons;
    }
}
