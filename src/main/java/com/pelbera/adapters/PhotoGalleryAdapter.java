/*
 * Shows a list of photo thumbnails with uploader names and lets permitted users pick photos for
 * deletion. A long press flips every photo's checkbox flag, replaces deleteImages with a new empty
 * list, toggles delete and tells the OnDeleteListener. Checkbox taps then add or remove photos in
 * deleteImages, but only for the uploader or an admin. On each bind, getView reads these flags to
 * show checkboxes, restore checked states, and decide whether a plain tap opens the photo. An
 * opened photo is reported through OnClickListener with its position and the page number. The
 * long-press hook is attached only when the user is on the upload screen, on a trip, and the order
 * allows uploads.
 */
package com.pelbera.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app_data.GtvPhoto;
import com.pelbera.app_data.OrderAppUser;
import com.pelbera.listeners.OnClickListener;
import com.pelbera.listeners.OnDeleteListener;
import com.pelbera.viewholders.PhotoGalleryAdapterViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PhotoGalleryAdapter extends ArrayAdapter<GtvPhoto> {
    class RefreshPhoto {

        ImageView imgPicture;

        ProgressBar progressBar;
        Button imgPicRefresh;
        GtvPhoto gtvPhoto;
    }

    private final BaseActivity context;
    private final ArrayList<GtvPhoto> slideInfoArrayList;
    /**
     * Passed unchanged to the click listener so it knows which page the tapped photo came from.
     */
    private int mPageNumber;
    private OnDeleteListener onDeleteListener;
    /**
     * Flipped by each long press; setDelete lets the owner reset it without touching the photos'
     * flags.
     */
    private boolean delete = false;
    private OnClickListener onClickListener;
    /**
     * Stays null until the first long press or a setDeleteImages call creates it; checkbox taps
     * add to and remove from it.
     */
    private ArrayList<GtvPhoto> deleteImages;
    private static final int RESOURCE = R.layout.rowlayout_photogallery;

    public PhotoGalleryAdapter(BaseActivity context, ArrayList<GtvPhoto> slideInfo, int pageNumber) {
        super(context, RESOURCE, slideInfo);
        this.context = context;
        this.slideInfoArrayList = slideInfo;
        this.mPageNumber = pageNumber;
    }

    private View.OnClickListener chkImgOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CheckBox chkBox = (CheckBox) v;

            GtvPhoto gtvPhoto = (GtvPhoto) v.getTag();

            // The checkbox is tagged only when it is shown, so a tap on one that was never tagged
            // does nothing.
            if (gtvPhoto != null) {
                OrderAppUser user = context.APP_GTV.getPreferences().getUserDetails().getOrderAppUser();

                int userid = user.getId();

                String uploaderName = gtvPhoto.getUploader_name();
                user.getFirst_name();
                user.getLast_name();

                // only the uploader or an admin may select a photo for deletion
                if((("" + uploaderName).compareTo(user.toString())==0)||(userid == gtvPhoto.getUploaded_by_app_user_id()) || user.isAdmin()){
                    if (chkBox.isChecked()) {

                        // The contains check keeps each photo in the list at most once, however
                        // often its box is ticked.
                        if (deleteImages.contains(gtvPhoto) == false) {
                            deleteImages.add(gtvPhoto);
                        }
                    } else {
                        if (deleteImages.contains(gtvPhoto)) {
                            deleteImages.remove(gtvPhoto);
                        }
                    }
                }else{
                    // Unticks the box again so a photo the user may not delete never looks
                    // selected.
                    chkBox.setChecked(false);
                    context.showErrorMessage("You can only delete your own photos.");
                }


            }


        }

    };

    private View.OnLongClickListener imgPictureOnLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {

            // Each photo's flag is inverted on its own, so all checkboxes appear or vanish
            // together only if every flag started the same.
            for (GtvPhoto gtvPhoto : slideInfoArrayList) {

                gtvPhoto.setShowCheckBox(!gtvPhoto.isShowCheckBox());

                if (gtvPhoto.isShowCheckBox()) {
                    if (deleteImages != null) {
                        deleteImages.clear();
                    }
                }
            }

            // Rebinds every visible row so checkboxes show or hide and tap handlers are swapped.
            notifyDataSetChanged();

            // A fresh list replaces the one just cleared, so a list fetched earlier through
            // getDeleteImages is no longer the live selection.
            deleteImages = new ArrayList<>();

            delete = !delete;


            // The listener gets the opposite of the new state: the first long press sets delete to
            // true and passes false.
            onDeleteListener.onDelete(!delete);


            // Returning true consumes the long press, so it is not also handled as a plain tap.
            return true;
        }
    };

    private View.OnClickListener imgOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                GtvPhoto itemCurrent = (GtvPhoto) v.getTag();
                // getPosition finds the first equal item in the adapter's list, which gives the
                // index reported to the listener.
                int position = getPosition(itemCurrent);
                onClickListener.OnClick(itemCurrent, position, mPageNumber);
            }
        }
    };

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {

        PhotoGalleryAdapterViewHolder photoGalleryAdapterViewHolder;
        if (rowView == null) {
            rowView = context.getLayoutInflater().inflate(R.layout.rowlayout_photogallery, null, true);

            photoGalleryAdapterViewHolder = new PhotoGalleryAdapterViewHolder(rowView);

            // The long-press hook is attached only at inflation, so rows created before these
            // preferences change keep their earlier wiring.
            if (context.getUserDetails().getShow_screen().compareTo("upload_photo") == 0 &&
                    context.APP_GTV.getPreferences().isSet("IS_GOING_ON_TRIP") &&
                    context.APP_GTV.getPreferences().getOrderInfo() != null &&
                    context.APP_GTV.getPreferences().getOrderInfo().getAllow_upload() == 1) {
                photoGalleryAdapterViewHolder.getImgPicture().setOnLongClickListener(imgPictureOnLongClickListener);
            }
            photoGalleryAdapterViewHolder.getChkImg().setOnClickListener(chkImgOnClickListener);
            rowView.setTag(photoGalleryAdapterViewHolder);


        } else {
            photoGalleryAdapterViewHolder = (PhotoGalleryAdapterViewHolder) rowView.getTag();
        }


        // Rows bind only when the list has items; otherwise the inflated row is returned unfilled.
        if (slideInfoArrayList != null && slideInfoArrayList.size() > 0) {
            GtvPhoto gtvPhoto = slideInfoArrayList.get(position);
            if (gtvPhoto != null) {
                if (gtvPhoto.isShowCheckBox()) {
                    photoGalleryAdapterViewHolder.getChkImg().setTag(gtvPhoto);
                    photoGalleryAdapterViewHolder.getChkImg().setVisibility(View.VISIBLE);
                } else {
                    photoGalleryAdapterViewHolder.getChkImg().setVisibility(View.GONE);
                }
                String imageUrl = gtvPhoto.getResized_image_path();
                imageUrl = imageUrl.replace("SIZE", "thumb_xxlarge");
                Picasso picassPrimary = Picasso.get();
                picassPrimary.setIndicatorsEnabled(false);
                picassPrimary.setLoggingEnabled(false);

                picassPrimary.load("" + imageUrl).placeholder(R.drawable.placeholder).into(photoGalleryAdapterViewHolder.getImgPicture(), new Callback() {
                    @Override
                    public void onSuccess() {
                        photoGalleryAdapterViewHolder.getProgressBar().setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        photoGalleryAdapterViewHolder.getProgressBar().setVisibility(View.GONE);
                    }
                });

                // Recycled checkboxes keep their last checked state, so it is reset from
                // deleteImages on every bind once selection has begun.
                if (deleteImages != null) {
                    if (deleteImages.contains(gtvPhoto)) {
                        photoGalleryAdapterViewHolder.getChkImg().setChecked(true);
                    } else {
                        photoGalleryAdapterViewHolder.getChkImg().setChecked(false);
                    }
                }
                // While checkboxes are shown, plain taps on the picture are switched off so they
                // cannot open the photo during selection.
                if (gtvPhoto.isShowCheckBox()) {
                    photoGalleryAdapterViewHolder.getImgPicture().setOnClickListener(null);
                } else {

                    photoGalleryAdapterViewHolder.getImgPicture().setOnClickListener(imgOnClickListener);
                    photoGalleryAdapterViewHolder.getImgPicture().setTag(gtvPhoto);
                }
                if (!TextUtils.isEmpty(gtvPhoto.getUploader_name())) {
                    photoGalleryAdapterViewHolder.getTxtName().setVisibility(View.VISIBLE);
                    photoGalleryAdapterViewHolder.getTxtName().setText(gtvPhoto.getUploader_name());
                } else {
                    // An empty name blanks the text but leaves its visibility as it was.
                    photoGalleryAdapterViewHolder.getTxtName().setText("");
                }

            }
        }
        return rowView;
    }

    public ArrayList<GtvPhoto> getSlideInfoArrayList() {
        return slideInfoArrayList;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public ArrayList<GtvPhoto> getDeleteImages() {
        return deleteImages;
    }

    public void setDeleteImages(ArrayList<GtvPhoto> deleteImages) {
        this.deleteImages = deleteImages;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
