/*
 * Loads pages of an order's photo gallery and deletes selected images, both through commands that
 * report back to this shared presenter. Both requests share one onSuccess, so results are told
 * apart by HTTP status: 200 is treated as a gallery page and 204 as the reply to a deletion. The
 * view is cast to PhotoGalleryView, so setView with such a view must come first. Offline errors
 * are always shown here, whatever the progress flag.
 */
package com.pelbera.app_presenter;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.DeleteImage;
import com.pelbera.app_data.PhotoGalleryCallResult;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.app_model.api.DeleteImagesCommand;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_model.api.PhotoGalleryCommand;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.PhotoGalleryView;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class PhotoGalleryPresenter extends BasePresenter {

    private static final PhotoGalleryPresenter ourInstance = new PhotoGalleryPresenter();

    public static PhotoGalleryPresenter getInstance() {
        return ourInstance;
    }

    @Override
    public void setView(BaseView baseView) {
        super.setView(baseView);
        view = baseView;
    }

    ICommand command;
    private BaseView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(CallResult result) {
        super.onSuccess(result);
        PhotoGalleryView photoGalleryView = ((PhotoGalleryView) view);
        if (result != null) {
            // A null result, or any status other than these two, is ignored without notifying the
            // view.
            switch (result.getStatus()) {
                case HttpURLConnection.HTTP_OK: {
                    photoGalleryView.setPhotoGallery((PhotoGalleryCallResult) result);
                    break;
                }
                case HttpURLConnection.HTTP_NO_CONTENT: {
                    photoGalleryView.deleteApiResponse(result);
                    break;
                }
            }
        }
    }

    public CountDownLatch getPhotoGallery(boolean isNetwork, int orderId, String mode, int currentPage, int pageSize, boolean isShowProgress) {
        if (isNetwork) {
            PhotoGalleryView photoGalleryView = ((PhotoGalleryView) view);
            if (isShowProgress)
                photoGalleryView.showProgressIndicator();
            command = PhotoGalleryCommand.getInstance();
            // All values are sent as strings, so currentPage 2 and pageSize 20 become "2" and
            // "20"; mode is passed through unchanged.
            HashMap<String, String> params = new HashMap();
            params.put("order_id", String.valueOf(orderId));
            params.put("mode", mode);
            params.put("page", String.valueOf(currentPage));
            params.put("pageSize", String.valueOf(pageSize));
            command.setBearerToken(photoGalleryView.getUserDetails().getToken());
            command.setParameters(params);
            command.execute(this);
        } else
            view.showErrorMessage(R.string.msg_no_network);
        return getLatch();
    }

    /**
     * The progress indicator is always shown here. The order id is taken from the order stored in
     * the view's user details rather than passed in.
     */
    public CountDownLatch deleteImages(boolean isNetworkAvailable, ExCollection<DeleteImage> deleteImages) {
        if (isNetworkAvailable) {
            PhotoGalleryView photoGalleryView = ((PhotoGalleryView) view);
            photoGalleryView.showProgressIndicator();
            command = DeleteImagesCommand.getInstance();
            HashMap<String, String> params = new HashMap();
            params.put("order_id", String.valueOf(photoGalleryView.getUserDetails().getOrder().getId()));
            // The whole selection is serialized to one JSON string under jsonPostObject instead of
            // one entry per image.
            params.put("jsonPostObject", deleteImages.toJson());
            command.setBearerToken(photoGalleryView.getUserDetails().getToken());
            command.setParameters(params);
            command.execute(this);
        } else
            view.showErrorMessage(R.string.msg_no_network);
        return getLatch();
    }
}
