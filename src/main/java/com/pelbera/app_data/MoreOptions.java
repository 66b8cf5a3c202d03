package com.pelbera.app_data;

/**
 * Wraps the options payload; data is null until set.
 */
public class MoreOptions extends Base {

    private OptionsData data;

    public OptionsData getData() {
        return data;
    }

    public void setData(OptionsData data) {
        this.data = data;
    }
}
