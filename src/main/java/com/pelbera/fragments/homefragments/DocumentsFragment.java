/*
 * Loads the current order's documents through the shared DocumentPresenter and rebuilds
 * DocumentsAdapter from each document-list reply. Every other reply from that presenter triggers a
 * reload, so folder creation, upload and delete all end in a fresh list. Taps, long presses and
 * folder add buttons come back through OnSelectListener. Opening a file goes through the storage
 * permission, DownloadPresenter and showDownloadPath. Uploads go through the system picker and
 * onActivityResult, with uploadFolderId carrying the chosen folder across that round trip.
 */
package com.pelbera.fragments.homefragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.caltezo.permissions.StoragePermission;
import com.caltezo.util.Utils;
import com.pelbera.activities.listeners.OnHomeActivityListener;
import com.pelbera.adapters.DocumentsAdapter;
import com.pelbera.app_data.DocumentCallResult;
import com.pelbera.app_data.PVDocument;
import com.pelbera.app_presenter.DocumentPresenter;
import com.pelbera.app_presenter.DownloadPresenter;
import com.pelbera.app_view.DownloadView;
import com.pelbera.app_view.ResultView;
import com.pelbera.databinding.FragmentDocumentBinding;
import com.pelbera.fragments.BaseFragment;
import com.pelbera.fragments.SaveFolderFragment;
import com.pelbera.fragments.UserPermissionFragmentDialog;
import com.pelbera.listeners.OnSelectListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Documents tab of the home screen: the order's loose files and its folders with their files
 * (DocumentsAdapter). A tap opens a file (downloaded, then shown through the FileProvider) or opens
 * and closes a folder. Admins also add folders (SaveFolderFragment), add documents to the order or,
 * with a folder's add button, into that folder, and delete a file or a whole folder with a long
 * press.
 */
public class DocumentsFragment extends BaseFragment implements ResultView, DownloadView, OnSelectListener,
        SaveFolderFragment.OnSaveFolderListener {

    /**
     * The request code that marks the picker's result in onActivityResult; results with any other
     * code are ignored there.
     */
    public static final int REQUEST_DOCUMENT = 4101;
    private FragmentDocumentBinding binding;
    /**
     * Null until the first document list arrives. select, delete and addFolder are reached only
     * through this adapter's listener, which is set in setApiResult.
     */
    private DocumentsAdapter adapter;
    /**
     * The folder that the picked document goes into; 0 for the order itself.
     */
    private int uploadFolderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDocumentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUI and setListeners use the binding inflated in onCreateView, and setData then starts
        // the load whose reply fills the list.
        setUI();
        setListeners();
        setData();
    }

    /**
     * The add buttons show only to an admin, as the folders' add buttons do.
     */
    @Override
    public void setUI() {
        binding.buttons.setVisibility(isAdmin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setListeners() {
        binding.btnAddFolder.setOnClickListener(this);
        binding.btnAddDocument.setOnClickListener(this);
    }

    @Override
    public void setData() {
        getDocuments();
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this one listener, so the clicked view is compared against the
        // binding's views.
        if (v == binding.btnAddFolder) {
            SaveFolderFragment dialog = SaveFolderFragment.newInstance(true);
            dialog.setOnSaveFolderListener(this);
            dialog.show(getChildFragmentManager(), "folder");
        } else if (v == binding.btnAddDocument) {
            // Folder id 0 sends the document to the order itself rather than into a folder.
            pickDocument(0);
        }
    }

    private boolean isAdmin() {
        // Checks the order user for null first, so a user without one counts as not admin.
        return getUserDetails().getOrderAppUser() != null && getUserDetails().getOrderAppUser().isAdmin();
    }

    private DocumentPresenter getPresenter() {
        // The presenter is a shared instance, so the view is set again on every use; a reply goes
        // to whichever view set itself last.
        DocumentPresenter presenter = DocumentPresenter.getInstance();
        presenter.setView(this);
        return presenter;
    }

    private void getDocuments() {
        getPresenter().getDocuments(Utils.getInstance().isNetworkAvailable(getContext()), getCurrentOrder().getId());
    }

    /**
     * A document list fills the list and updates the tab's count; any other reply (folder created,
     * document uploaded or deleted) reloads the list.
     */
    @Override
    public void setApiResult(Object object) {
        // A reply can arrive after the fragment has left its activity, and stopping here keeps the
        // adapter from being built without one.
        if (getActivity() == null) {
            return;
        }
        if (object instanceof DocumentCallResult) {
            // A new adapter is made for every list, so folders that were open are closed again
            // after a reload.
            adapter = new DocumentsAdapter(getActivity(), ((DocumentCallResult) object).getData(), getApplication().getPreferences().getDocument());
            adapter.setOnSelectListener(this);
            binding.listViewDocuments.setAdapter(adapter);
            // The tab count is updated only when the host activity implements
            // OnHomeActivityListener.
            if (getActivity() instanceof OnHomeActivityListener) {
                ((OnHomeActivityListener) getActivity()).setDocumentCount();
            }
        } else {
            // Handles the folder, upload and delete replies. The reload comes back as a
            // DocumentCallResult and lands in the branch above, so it does not repeat.
            getDocuments();
        }
    }

    /**
     * A top-level row with a folder id is a folder; files inside a folder also carry its id.
     */
    private boolean isFolder(PVDocument document) {
        // A file inside folder 5 also has folder_id "5", but it is not in the top-level list, so
        // it counts as a file and a tap opens it.
        return document.getFolder_id() != null && adapter.getObjects().contains(document);
    }

    @Override
    public void select(Object item) {
        final PVDocument document = (PVDocument) item;
        if (isFolder(document)) {
            // The folder's position in the top-level list is used as its group index in the
            // expandable list.
            int group = adapter.getObjects().indexOf(document);
            if (binding.listViewDocuments.isGroupExpanded(group)) {
                binding.listViewDocuments.collapseGroup(group);
            } else {
                binding.listViewDocuments.expandGroup(group);
            }
            // Returning here keeps a folder tap from also starting a download.
            return;
        }
        StoragePermission storagePermission = new StoragePermission();
        storagePermission.setContext(getActivity());
        // If the permission is refused, nothing happens and no message is shown.
        storagePermission.setListener(isGranted -> {
            if (isGranted) {
                downloadDocument(document);
            }
        });
        storagePermission.request();
    }

    /**
     * Downloads the file to TTK/<group name>_<order id>/ under the download folder; showDownloadPath
     * opens it.
     */
    private void downloadDocument(PVDocument document) {
        DownloadPresenter presenter = DownloadPresenter.getInstance();
        presenter.setView(this);
        presenter.downloadFile("TTK", Utils.getInstance().isNetworkAvailable(getContext()), document.getOriginal_file_name(),
                document.getFile_path(), getCurrentOrder().getGroup_name(), String.valueOf(getCurrentOrder().getId()), true);
    }

    @Override
    public void showDownloadPath(String absoluteFilePath, boolean success) {
        // The authority must match the FileProvider declared for the app and the file must lie in
        // a path it exposes; otherwise getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(getContext(), "com.travel.tripkit.pro.provider", new File(absoluteFilePath));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()));
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(contentUri, type == null ? "text/*" : type);
        // Lets the chosen viewer read the content URI without needing a storage permission of its
        // own.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser is shown every time, even if a default viewer is set.
        startActivity(Intent.createChooser(target, "Choose an Application:"));
    }

    /**
     * Left empty: this screen shows no video messages.
     */
    @Override
    public void showVideoNotification(String message) {
    }

    /**
     * Asks to delete the file or the whole folder (admins only).
     */
    @Override
    public void delete(Object item) {
        // Long presses from non-admins are ignored here, not just hidden in the layout.
        if (!isAdmin()) {
            return;
        }
        final PVDocument document = (PVDocument) item;
        // Decided before the dialog opens, because the callback below needs it.
        final boolean folder = isFolder(document);
        final UserPermissionFragmentDialog dialog = UserPermissionFragmentDialog.newInstance("Delete "
                + (folder ? "the folder " + document.getFolder_name() + " and its documents" : document.getOriginal_file_name()) + "?");
        dialog.setOnMessageDialogListener(yes -> {
            // The dialog is dismissed first, on either answer.
            dialog.dismiss();
            if (yes) {
                // A folder is deleted by its folder id with type "folder" and a file by its own id
                // with type "document". The reply then reloads the list.
                getPresenter().deleteDocument(Utils.getInstance().isNetworkAvailable(getContext()),
                        folder ? Integer.parseInt(document.getFolder_id()) : document.getId(), folder ? "folder" : "document");
            }
        });
        dialog.show(getChildFragmentManager(), "delete");
    }

    /**
     * The folder's add button: picks a document to put into that folder.
     */
    @Override
    public void addFolder(Object item) {
        // Folder rows carry the folder id as a string, which is parsed into the int that the
        // upload sends.
        pickDocument(Integer.parseInt(((PVDocument) item).getFolder_id()));
    }

    private void pickDocument(int folderId) {
        // Kept in a field because the picked file only arrives later, in onActivityResult, which
        // reads it back.
        uploadFolderId = folderId;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any MIME type, limited to items that can be opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Choose a document"), REQUEST_DOCUMENT);
    }

    @Override
    public void onSaveFolderName(String text, boolean isCancel) {
        // A cancelled dialog sends nothing. A saved name creates the folder, and that reply
        // reloads the list.
        if (!isCancel) {
            getPresenter().createOrderFolder(Utils.getInstance().isNetworkAvailable(getContext()), text, getCurrentOrder().getId());
        }
    }

    /**
     * The picked document is read and uploaded under its display name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_DOCUMENT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The fallback name when the provider gives no display name; for example, a URI ending in
        // /document/42 gives "42".
        String name = uri.getLastPathSegment();
        // try-with-resources closes the cursor, and a null cursor is allowed because close is
        // skipped for null resources.
        try (Cursor cursor = getContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            // The whole file is read into memory in 8 KB chunks before the upload, so the largest
            // file is limited by the available heap.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            // uploadFolderId is 0 for the order, or the id of the folder whose add button was
            // pressed.
            getPresenter().uploadDocument(Utils.getInstance().isNetworkAvailable(getContext()), bytes.toByteArray(),
                    getCurrentOrder().getId(), name, uploadFolderId);
        } catch (IOException e) {
            // A read failure only shows a message, and nothing is uploaded.
            showErrorMessage("Cannot read the document.");
        }
    }
}
