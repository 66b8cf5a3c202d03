/*
 * Singleton presenter for an order's documents: it lists them, deletes a document or folder,
 * uploads a file as raw bytes and creates a folder. Each request shows progress, gives the command
 * the view's bearer token and inputs, and executes it with this presenter as callback. onSuccess
 * lets the base hide progress and release the latch, then passes the result to the ResultView
 * according to its HTTP status. Every request casts the stored view to ResultView, so setView with
 * such a view must come first.
 */
package com.pelbera.app_presenter;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.DocumentCallResult;
import com.pelbera.app_model.api.CreateDocumentFolderCommand;
import com.pelbera.app_model.api.DeleteDocumentCommand;
import com.pelbera.app_model.api.DeleteFolderCommand;
import com.pelbera.app_model.api.GetDocumentsCommand;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_model.api.UploadDocumentCommand;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.ResultView;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class DocumentPresenter extends BasePresenter {

    private static final DocumentPresenter ourInstance = new DocumentPresenter();
    ICommand command;
    private BaseView view;

    public static DocumentPresenter getInstance() {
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

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onSuccess(CallResult result) {
        super.onSuccess(result);
        // The cast happens before the null check, so a view that is not a ResultView fails even
        // when result is null.
        ResultView view_ = (ResultView) this.view;
        if(null!=result) {
            // Only 204 and 200 are forwarded; any other status, such as 201, leaves the view
            // without a result.
            switch (result.getStatus()) {
                case HttpURLConnection.HTTP_NO_CONTENT :
                    // A 204 carries no body, so the result is forwarded as it is.
                    view_.setApiResult(result);
                    break ;
                case HttpURLConnection.HTTP_OK :
                    // a doc status marks a folder operation; otherwise it's a document listing
                    if(null!=result.getDocStatus()) {
                        view_.setApiResult(result);
                    } else {
                        // Without a doc status the result must be a DocumentCallResult, or this
                        // cast throws ClassCastException.
                        view_.setApiResult((DocumentCallResult)result);
                    }

                    break ;
            }

        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    public CountDownLatch getDocuments(boolean hasNetwork , int order_id) {
        if(hasNetwork) {
            ResultView view_ = (ResultView) this.view;
            view_.showProgressIndicator();
            command = GetDocumentsCommand.getInstance();
            command.setBearerToken(view_.getUserDetails().getToken());
            // The order id is the single parameter; no map is built for a listing.
            command.setParameter(order_id);
            command.execute(this);
        } else {
            view.showErrorMessage(R.string.msg_no_network);
        }
        return getLatch() ;
    }
////////////////////////////////////////////////////////////////////////////////////////////////////////
    public CountDownLatch deleteDocument(boolean hasNetwork , int docID , String type) {
        if(hasNetwork) {
            ResultView view_ = (ResultView) this.view;
            view_.showProgressIndicator();
            // "folder" and "document" pick the delete command; any other string matches no case
            // and the previous command stays, and a null type throws NullPointerException at the
            // switch.
            switch (type) {
                case "folder" : command = DeleteFolderCommand.getInstance(); break;
                case "document" : command = DeleteDocumentCommand.getInstance(); break;
            }
            command.setBearerToken(view_.getUserDetails().getToken());
            command.setParameter(docID);
            command.execute(this);
        } else {
            view.showErrorMessage(R.string.msg_no_network);
        }
        return getLatch() ;
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    public CountDownLatch uploadDocument(boolean hasNetwork , byte[] docPhoto ,int orderID , String docName , int folderID) {

        try {

            if(hasNetwork) {
                ResultView view_ = (ResultView) this.view;
                view_.showProgressIndicator();
                command = UploadDocumentCommand.getInstance();
                // The values are Objects because the map mixes the raw file bytes, strings and an
                // int folder id.
                HashMap<String,Object> params = new HashMap<>() ;
                // FILE_PATH carries the file content itself, not a path.
                params.put("FILE_PATH", docPhoto) ;
                params.put("order_id", String.valueOf(orderID)) ;
                params.put("name", docName) ;
                // Folder ids of 0 or below add no folder key; 7, for example, is stored as the
                // Integer 7 rather than the string "7".
                if(folderID >0 ) {
                    params.put("order_folder_id",folderID) ;
                }
                command.setBearerToken(view_.getUserDetails().getToken());
                // The file-upload setter is used instead of setParameters because this map holds
                // non-string values.
                command.setParametersForFileUpload(params);
                command.execute(this);
            } else {
                view.showErrorMessage(R.string.msg_no_network);
            }
        } catch (OutOfMemoryError e) {
            throw e;
        }
        return getLatch();
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
public CountDownLatch createOrderFolder(boolean hasNetwork , String folderName , int orderId ) {

    try {
        if(hasNetwork) {
            ResultView view_ = (ResultView) this.view;
            view_.showProgressIndicator();
            command = CreateDocumentFolderCommand.getInstance();
            HashMap<String,String> params = new HashMap<>() ;
            params.put("order_id", String.valueOf(orderId)) ;
            // The folder name is sent as given, while the order id is turned into text, so 15
            // becomes "15".
            params.put("name", folderName) ;
            command.setBearerToken(view_.getUserDetails().getToken());
            command.setParameters(params);
            command.execute(this);
        } else {
            view.showErrorMessage(R.string.msg_no_network);
        }
    } catch (OutOfMemoryError e) {
        throw e;
    }

    return getLatch();
}

    ///////////////////////////////////////////////////////////////////////////////////////////////////////


}
