/*
 * Extends BaseView with one callback that receives an API result as an untyped Object.
 */
package com.pelbera.app_view;

public interface ResultView extends BaseView{
    void setApiResult(Object object);
}
