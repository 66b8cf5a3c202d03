/*
 * Extends BaseView with a single callback that receives OrderInfo data.
 */
package com.pelbera.app_view;

import com.pelbera.app_data.OrderInfo;

public interface OrderView extends BaseView {
    void setOrderInformation(OrderInfo orderInfo);
}
