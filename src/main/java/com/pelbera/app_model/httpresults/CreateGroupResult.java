/*
 * Carries the group record returned by a chat-group call and exposes it only through a getter.
 */
package com.pelbera.app_model.httpresults;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.OrderGroupUser;

public class CreateGroupResult extends CallResult {
    private OrderGroupUser response_data ;

    public OrderGroupUser getResponse_data() {
        return response_data;
    }
}
