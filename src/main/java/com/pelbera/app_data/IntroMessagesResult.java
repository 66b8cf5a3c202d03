/*
 * A call result that adds one GtvMessages payload, read through getData.
 */
package com.pelbera.app_data;

public class IntroMessagesResult extends CallResult {
    public GtvMessages getData() {
        return data;
    }

    private GtvMessages data;


}
