/*
 * Lifecycle hooks and view attachment that BasePresenter implements for its presenter subclasses.
 */
package com.pelbera.app_presenter;

import com.pelbera.app_view.BaseView;

public interface IBasePresenter {

    void onStart();
    void onPause();
    void onDestroy();
    void onStop();

    boolean isViewHasBeenSet() ;
    void setView(BaseView view);
}
