/*
 * Extends BaseView to supply order and order-user ids and to receive location-update and API
 * results as untyped Objects.
 */
package com.pelbera.app_view;

public interface LocationView extends BaseView {
    int getOrderID();
    int getOrderAppUserId();
    void setLocationUpdateResponse(Object object);
    void setApiResult(Object object);
}
