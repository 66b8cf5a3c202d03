/*
 * Has the same order-id getters as LocationView but only one untyped result callback, and extends
 * BaseView directly.
 */
package com.pelbera.app_view;

public interface MapLocationView extends BaseView {
    int getOrderID();
    int getOrderAppUserId();
    void setApiResult(Object result);
}
