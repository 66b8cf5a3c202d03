/*
 * Holds one order id String; toJson emits it under the key OrderId.
 */
package com.pelbera.app_data;

public class FirebaseOrder extends Base {

    private String OrderId;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }
}
