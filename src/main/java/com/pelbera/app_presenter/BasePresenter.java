/*
 * Base callback target for presenters. Commands report back through its onSuccess and
 * onErrorMessage methods, which update the attached view, record whether the call succeeded and
 * release a one-shot latch. Request methods return that latch to their callers. The view is held
 * weakly so the presenter does not keep it alive.
 */
package com.pelbera.app_presenter;

import android.util.Log;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.callbacks.Callback;
import com.pelbera.app_view.BaseView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

public class BasePresenter implements IBasePresenter, Callback {


    /**
     * Null before setView and after onDestroy; in those states view.get() throws, and the
     * callbacks' catch blocks swallow it, leaving response and the latch unchanged.
     */
    private WeakReference<BaseView> view;
    /**
     * Set to true by a success callback and to false by an error callback.
     */
    private boolean response ;

    /**
     * Starts with count 1, so the first callback that counts down releases every waiter and later
     * countDown calls have no effect; setLatch is the only way to replace it.
     */
    private CountDownLatch latch = new CountDownLatch(1);

    public BasePresenter() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        view = null ;
        Log.d("BasePresenter","onDestroy called.") ;
    }

    @Override
    public void onStop() {

    }

    public boolean isViewHasBeenSet() {
        // True only when a view was set and has not yet been garbage collected.
        return (view!=null && view.get()!=null);
    }

    @Override
    public void onSuccess(Object data) {
        try {
            if(view.get()!=null) {
                view.get().hideProgressIndicator();
            }
            response = true ;
            latch.countDown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(CallResult result) {
        try {
            if(view.get()!=null) {
                view.get().hideProgressIndicator();
            }
            response = true ;
            latch.countDown();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDownload(ResponseBody data ,File file) {


    }

    @Override
    public void onErrorMessage(String message) {
        try {
            if(view.get()!=null) {
                view.get().showErrorMessage(message);
                view.get().hideProgressIndicator();
            }
            response = false ;
            latch.countDown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorMessage(int message_id) {
        try {
            if(view.get()!=null) {
                view.get().showErrorMessage(message_id);
                view.get().hideProgressIndicator();
            }
            response = false ;
            latch.countDown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setView(BaseView view) {
        this.view = new WeakReference<>(view);
    }

    public BaseView getView() {
        return view.get();
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public CountDownLatch getLatch() {
        return latch;
    }

    public void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }
}
