/*
 * Call result carrying one app user's order data, exposed read-only.
 */
package com.pelbera.app_data;

public class AppUserDetailResult extends CallResult {
    private OrderAppUser app_user_data;

    public OrderAppUser getApp_user_data() {
        return app_user_data;
    }

}
