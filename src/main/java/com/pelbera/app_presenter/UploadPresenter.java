/*
 * Decides whether the view may open the upload gallery for an order. A null order does nothing,
 * and an order that disallows uploads gives the cut-off message. An allowed order with space_left
 * of zero or less gives the no-space message; otherwise the gallery opens.
 */
package com.pelbera.app_presenter;

import android.content.Context;

import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_view.UploadView;

public class UploadPresenter {

    private static final String TAG = "UploadPresenter";
    private UploadView view;
    private Context context;

    public UploadPresenter(UploadView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void uploadImages(OrderInfo orderInfo) {
        if (orderInfo != null) {
            if (orderInfo.isAllowUpload()) {
                if (orderInfo.getSpace_left() > 0)
                    view.openUploadGallery();
                else
                    view.showErrorMessage(R.string.noSpace);
            } else
                view.showErrorMessage(R.string.msg_CutOffDateMessage);
        }
    }
}
