package com.pelbera.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.adapters.GalleryAdapter;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.GalleryImage;
import com.pelbera.services.UploadJobIntentService;
import com.pelbera.viewholders.CustomGalleryViewHolder;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Lists the device's photos, newest first, for picking the ones to upload. GalleryAdapter caps the
 * selection by the stored order information. Upload queues the picked photos in
 * AppCommon.UPLOAD_IMAGES_QUEUE for UploadJobIntentService and closes the screen.
 */
public class CustomGalleryActivity extends BaseActivity {

    private static final int COLUMNS = 3;

    private CustomGalleryViewHolder mHolder;
    private GalleryAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gallery);
        setUI();
        setListeners();
        setData();
    }

    @Override
    public void setUI() {
        mHolder = new CustomGalleryViewHolder(this);
        mHolder.getGridViewGallery().setNumColumns(COLUMNS);
    }

    @Override
    public void setListeners() {
        mHolder.getBtnUploadSelectPhotos().setOnClickListener(this);
    }

    /**
     * Reads the photos from the media store into square cells. The selection count GalleryAdapter
     * keeps across screens starts again at zero.
     */
    @Override
    public void setData() {
        List<GalleryImage> images = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                GalleryImage image = new GalleryImage();
                image.setImageID(cursor.getLong(0));
                image.setPath(cursor.getString(1));
                image.setCapturedDate(new DateTime(cursor.getLong(2)));
                images.add(image);
            }
        }
        GalleryAdapter._countPhotos = 0;
        int cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        mAdapter = new GalleryAdapter(this, images, APP_GTV.getPreferences().getOrderInfo(), cellSize);
        mHolder.getGridViewGallery().setAdapter(mAdapter);
    }

    @Override
    public void setBranding() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnUploadSelectPhotos) {
            uploadSelectedImages();
        }
    }

    /**
     * Adds the picked photos to the upload queue (a new one when no upload runs) and hands them to
     * UploadJobIntentService.
     */
    private void uploadSelectedImages() {
        List<GalleryImage> selected = mAdapter.getSelectedImages();
        if (selected == null || selected.isEmpty()) {
            showErrorMessage("Please select the photos to upload.");
            return;
        }
        if (AppCommon.UPLOAD_IMAGES_QUEUE == null) {
            AppCommon.UPLOAD_IMAGES_QUEUE = new ConcurrentLinkedQueue<>();
        }
        AppCommon.UPLOAD_IMAGES_QUEUE.addAll(selected);
        UploadJobIntentService.enqueueWork(this, new Intent(this, UploadJobIntentService.class), selected.size());
        GalleryAdapter._countPhotos = 0;
        finish();
    }
}
