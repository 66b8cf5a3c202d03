/*
 * Reads every photo once in onCreate into mImages, then rebuilds the grid from that list on each
 * filter change: showImages works out the start time, clears the marks and hands the matching
 * photos to a new GalleryAdapter. The upload button moves the adapter's selection into the shared
 * queue, starts the service and finishes.
 */
package com.pelbera.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.adapters.GalleryAdapter;
import com.pelbera.app.AppCommon;
import com.pelbera.app.IMAGE_FILTER;
import com.pelbera.app_data.GalleryImage;
import com.pelbera.services.UploadJobIntentService;
import com.pelbera.viewholders.CustomGalleryViewHolder;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Lists the device's photos, newest first, for picking the ones to upload; the filter spinner
 * narrows them to those taken today, in the last week or in the last month. GalleryAdapter caps the
 * selection by the stored order information. Upload queues the picked photos in
 * AppCommon.UPLOAD_IMAGES_QUEUE for UploadJobIntentService and closes the screen.
 */
public class CustomGalleryActivity extends BaseActivity {

    private static final int COLUMNS = 3;
    /**
     * The spinner shows this array and its positions index it, so both must keep the same order.
     */
    private static final String[] FILTERS = {IMAGE_FILTER.ALL, IMAGE_FILTER.TODAY, IMAGE_FILTER.IN_LAST_WEEK, IMAGE_FILTER.IN_LAST_MONTH};

    private CustomGalleryViewHolder mHolder;
    private GalleryAdapter mAdapter;
    /**
     * Filled once by setData, newest first; every filter reuses these objects.
     */
    private final List<GalleryImage> mImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gallery);
        // setUI must run first, since setListeners and setData use the holder it creates.
        setUI();
        setListeners();
        setData();
    }

    @Override
    public void setUI() {
        mHolder = new CustomGalleryViewHolder(this);
        mHolder.getGridViewGallery().setNumColumns(COLUMNS);
        mHolder.getSpinnerFilter().setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, FILTERS));
    }

    @Override
    public void setListeners() {
        // Clicks arrive at onClick below.
        mHolder.getBtnUploadSelectPhotos().setOnClickListener(this);
        mHolder.getSpinnerFilter().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showImages(FILTERS[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Reads the photos from the media store and shows those of the spinner's filter.
     */
    @Override
    public void setData() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN};
        // try-with-resources closes the cursor; the query may return null, which the loop test
        // treats as no photos.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                GalleryImage image = new GalleryImage();
                // Columns are read by position, matching the order of the columns array.
                image.setImageID(cursor.getLong(0));
                image.setPath(cursor.getString(1));
                // DATE_TAKEN is in milliseconds since the epoch, as DateTime expects.
                image.setCapturedDate(new DateTime(cursor.getLong(2)));
                mImages.add(image);
            }
        }
        showImages(FILTERS[mHolder.getSpinnerFilter().getSelectedItemPosition()]);
    }

    /**
     * Shows the photos taken since the filter's start (all of them for IMAGE_FILTER.ALL) in square
     * cells. Each filter starts the selection again, so the count GalleryAdapter keeps across
     * screens starts again at zero.
     */
    private void showImages(String filter) {
        DateTime now = DateTime.now();
        // E.g. at 15:30, TODAY starts at 00:00 today, IN_LAST_WEEK seven days back at 15:30 and
        // IN_LAST_MONTH one calendar month back; ALL leaves since null.
        DateTime since = IMAGE_FILTER.TODAY.equals(filter) ? now.withTimeAtStartOfDay()
                : IMAGE_FILTER.IN_LAST_WEEK.equals(filter) ? now.minusWeeks(1)
                : IMAGE_FILTER.IN_LAST_MONTH.equals(filter) ? now.minusMonths(1) : null;
        List<GalleryImage> shown = new ArrayList<>();
        for (GalleryImage image : mImages) {
            // The marks of every photo are cleared, also of those the filter hides, so a hidden
            // photo cannot stay picked.
            image.setSelected(false);
            // A photo taken exactly at the start time is included.
            if (since == null || !image.getCapturedDate().isBefore(since)) {
                shown.add(image);
            }
        }
        GalleryAdapter._countPhotos = 0;
        // Cells are square thirds of the screen width, e.g. 1080 px gives 360 px.
        int cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        mAdapter = new GalleryAdapter(this, shown, APP_GTV.getPreferences().getOrderInfo(), cellSize);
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
        // A null or empty selection only shows the message and keeps the screen open.
        if (selected == null || selected.isEmpty()) {
            showErrorMessage("Please select the photos to upload.");
            return;
        }
        // Created only when absent; an existing queue gets the new photos appended.
        if (AppCommon.UPLOAD_IMAGES_QUEUE == null) {
            AppCommon.UPLOAD_IMAGES_QUEUE = new ConcurrentLinkedQueue<>();
        }
        AppCommon.UPLOAD_IMAGES_QUEUE.addAll(selected);
        UploadJobIntentService.enqueueWork(this, new Intent(this, UploadJobIntentService.class), selected.size());
        // Cleared so the next visit starts counting from zero.
        GalleryAdapter._countPhotos = 0;
        finish();
    }
}
