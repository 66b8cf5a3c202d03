/*
 * Singleton presenter that downloads a file from a URL into a per-folder, per-group directory
 * under Constants.SD_CARD_PATH. downloadFile builds and creates the destination directory, passes
 * the file's path and the URL to the download command and executes it. The command hands the body
 * to onDownload, which writes it to that file and reports the saved path or an error to the
 * DownloadView.
 */
package com.pelbera.app_presenter;

import com.caltezo.util.Utils;
import com.pelbera.app_data.Constants;
import com.pelbera.app_model.api.DownloadCommand;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.DownloadView;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

public class DownloadPresenter extends BasePresenter {
    private static final DownloadPresenter ourInstance = new DownloadPresenter();
    ICommand command ;
    private BaseView view;

    public static DownloadPresenter getInstance() {
        return ourInstance;
    }

    @Override
    public void setView(BaseView view) {
        super.setView(view);
        this.view = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onDownload(ResponseBody data ,File file) {
        // Neither this override nor the base onDownload counts down the latch or sets the response
        // flag.
        DownloadView view_ = (DownloadView) this.view;
        try {
            // A null message means the write succeeded; a non-null message is the error text shown
            // to the user.
            String message = Utils.getInstance().writeFileToDisk(data,file);
            if(null==message) {
                view_.showDownloadPath(file.getPath() , true );
            } else {
                view_.showErrorMessage(message);
            }
            // Progress is hidden after either outcome, even when downloadFile was called with
            // showProgress false.
            this.view.hideProgressIndicator();
        } catch (OutOfMemoryError e) {
            // The memory message is shown before the error is rethrown, so the hide call above is
            // skipped in that case.
            view_.showErrorMessage(R.string.errorMsgDownloadMemory);
            throw e;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////
    public CountDownLatch downloadFile(String folderName ,boolean hasNetwork, String fileName , String url , String groupName,String orderId ,boolean showProgress) {

        try {
            if(hasNetwork) {
                // Path is SD_CARD_PATH + folder + "/" + group_orderId. For example, folder
                // "docs", group "Rome" and order "12" give SD_CARD_PATH + "docs/Rome_12".
                String filePath = Constants.SD_CARD_PATH + folderName+ "/" + groupName+"_"+orderId;
                File fileForDownloading = new File(filePath);
                // mkdirs creates any missing parent folders; its false result when the folder
                // already exists is ignored.
                fileForDownloading.mkdirs();
                File  downloadedFile = new File(fileForDownloading, fileName);
                // When showProgress is false, the download runs without a progress indicator.
                if (showProgress) this.view.showProgressIndicator();
                command = DownloadCommand.getInstance();
                command.setBearerToken(view.getUserDetails().getToken());
                HashMap<String,String> params = new HashMap() ;
                // FILE_PATH holds the local destination path, while the URL is set as the single
                // parameter.
                params.put("FILE_PATH", downloadedFile.getPath()) ;
                command.setParameters(params);
                command.setParameter(url);
                command.execute(this);
            } else {
                view.showErrorMessage(R.string.msg_no_network);
            }
        } catch (OutOfMemoryError e) {
            throw e;
        }

        return getLatch();
    }
////////////////////////////////////////////////////////////////////////////////////////////////////////
}
