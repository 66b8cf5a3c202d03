/*
 * Shows photo thumbnails with uploader names in a RecyclerView and lets permitted users pick
 * photos for deletion. A long press flips every photo's checkbox flag, replaces deleteImages with
 * a new empty list, toggles delete and tells the OnDeleteListener. Checkbox taps then add or
 * remove photos in deleteImages, but only for the uploader or an admin. onCreateViewHolder wires
 * the listeners once per holder, and onBindViewHolder reads the flags to show checkboxes, restore
 * checked states and choose the tap behaviour. Each bind records the photo's index on the photo
 * itself. A tap publishes the whole list through AppCommon.SLIDE_INFO_LIST before reporting the
 * photo, its recorded index and the page number.
 */
package com.pelbera.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.GtvPhoto;
import com.pelbera.app_data.OrderAppUser;
import com.pelbera.listeners.OnClickListener;
import com.pelbera.listeners.OnDeleteListener;
import com.pelbera.viewholders.StaggeredPhotoGalleryAdapterViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PhotoStaggeredGalleryAdapter extends RecyclerView.Adapter<StaggeredPhotoGalleryAdapterViewHolder> {
    private final BaseActivity context;
    private final ArrayList<GtvPhoto> slideInfoArrayList;
    /**
     * Passed unchanged to the click listener so it knows which page the tapped photo came from.
     */
    private int mPageNumber;
    private OnDeleteListener onDeleteListener;
    private boolean delete = false;
    private OnClickListener onClickListener;
    /**
     * Stays null until the first long press or a setDeleteImages call creates it; checkbox taps
     * add to and remove from it.
     */
    private ArrayList<GtvPhoto> deleteImages;

    public PhotoStaggeredGalleryAdapter(BaseActivity context, ArrayList<GtvPhoto> galleryImagesList, int pageNumber) {
        this.context = context;
        this.slideInfoArrayList = galleryImagesList;
        this.mPageNumber = pageNumber;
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

                        // The contains check keeps each photo in the list at most once.
                        if (!deleteImages.contains(gtvPhoto)) {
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

            for (GtvPhoto gtvPhoto : slideInfoArrayList) {

                // Each flag is inverted on its own, so all checkboxes move together only if every
                // flag started the same.
                gtvPhoto.setShowCheckBox(!gtvPhoto.isShowCheckBox());

                if (gtvPhoto.isShowCheckBox()) {
                    if (deleteImages != null) {
                        deleteImages.clear();
                    }
                }
            }

            // Rebinds every item so checkboxes show or hide and the picture's tap handler is
            // swapped.
            notifyDataSetChanged();

            // A fresh list replaces the cleared one, so a list fetched earlier through
            // getDeleteImages is no longer the live selection.
            deleteImages = new ArrayList<>();

            delete = !delete;


            // The listener gets the opposite of the new state: the first long press sets delete to
            // true and passes false.
            onDeleteListener.onDelete(!delete);


            return true;
        }
    };


    private View.OnClickListener imgOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                GtvPhoto itemCurrent = (GtvPhoto) v.getTag();
                // The whole list is published for the next screen before the tap is reported.
                AppCommon.SLIDE_INFO_LIST = slideInfoArrayList;
                // The index comes from the value stored on the photo during its last bind, not
                // from a search of the list.
                int position = itemCurrent.getPosition();
                onClickListener.OnClick(itemCurrent, position, mPageNumber);
            }
        }
    };

    @Override
    public StaggeredPhotoGalleryAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowlayout_staggerered_photogallery, parent, false);
        StaggeredPhotoGalleryAdapterViewHolder staggeredAdapterViewHolder = new StaggeredPhotoGalleryAdapterViewHolder(itemView);
        staggeredAdapterViewHolder.getChkImg().setOnClickListener(chkImgOnClickListener);
        // Checked once per holder, so holders created before these preferences change keep their
        // earlier wiring.
        if (context.getUserDetails().getShow_screen().compareTo("upload_photo") == 0 &&
                context.APP_GTV.getPreferences().isSet("IS_GOING_ON_TRIP") &&
                context.APP_GTV.getPreferences().getOrderInfo() != null &&
                context.APP_GTV.getPreferences().getOrderInfo().getAllow_upload() == 1) {
            staggeredAdapterViewHolder.getImgPicture().setOnLongClickListener(imgPictureOnLongClickListener);
        }
        return staggeredAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder(StaggeredPhotoGalleryAdapterViewHolder staggeredPhotoGalleryAdapterViewHolder, int position) {
        if (slideInfoArrayList != null && slideInfoArrayList.size() > 0) {
            GtvPhoto gtvPhoto = slideInfoArrayList.get(position);
            // Recorded so the tap handler can report the index without searching the list.
            gtvPhoto.setPosition(position);
            if (gtvPhoto != null) {
                if (gtvPhoto.isShowCheckBox()) {
                    staggeredPhotoGalleryAdapterViewHolder.getChkImg().setTag(gtvPhoto);
                    staggeredPhotoGalleryAdapterViewHolder.getChkImg().setVisibility(View.VISIBLE);
                } else {
                    staggeredPhotoGalleryAdapterViewHolder.getChkImg().setVisibility(View.GONE);
                }
                String imageUrl = gtvPhoto.getResized_image_path();
                imageUrl = imageUrl.replace("SIZE", "thumb_xxlarge");

                if (gtvPhoto.getWidth() > 0 && gtvPhoto.getHeight() > 0) {
                    int width;
                    int height;

                    if (gtvPhoto.getHeight() <= gtvPhoto.getWidth()) { // image is wider than it is high
                        width = 700;
                        height = (width / gtvPhoto.getWidth()) * gtvPhoto.getHeight();
                    }


                }
                Picasso picassPrimary = Picasso.get();
                picassPrimary.setIndicatorsEnabled(false);
                picassPrimary.load(imageUrl).placeholder(R.drawable.placeholder).into(staggeredPhotoGalleryAdapterViewHolder.getImgPicture(), new Callback() {
                    @Override
                    public void onSuccess() {
                        staggeredPhotoGalleryAdapterViewHolder.getProgressBar().setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        staggeredPhotoGalleryAdapterViewHolder.getProgressBar().setVisibility(View.GONE);
                    }
                });

                // Recycled checkboxes keep their last checked state, so it is reset from
                // deleteImages on every bind once selection has begun.
                if (deleteImages != null) {
                    if (deleteImages.contains(gtvPhoto)) {
                        staggeredPhotoGalleryAdapterViewHolder.getChkImg().setChecked(true);
                    } else {
                        staggeredPhotoGalleryAdapterViewHolder.getChkImg().setChecked(false);
                    }
                }
                // While checkboxes are shown, plain taps on the picture are switched off.
                if (gtvPhoto.isShowCheckBox()) {
                    staggeredPhotoGalleryAdapterViewHolder.getImgPicture().setOnClickListener(null);
                } else {

                    staggeredPhotoGalleryAdapterViewHolder.getImgPicture().setOnClickListener(imgOnClickListener);
                    staggeredPhotoGalleryAdapterViewHolder.getImgPicture().setTag(gtvPhoto);
                }
                if (!TextUtils.isEmpty(gtvPhoto.getUploader_name())) {
                    staggeredPhotoGalleryAdapterViewHolder.getTxtName().setVisibility(View.VISIBLE);
                    staggeredPhotoGalleryAdapterViewHolder.getTxtName().setText(gtvPhoto.getUploader_name());
                } else {
                    staggeredPhotoGalleryAdapterViewHolder.getTxtName().setText("");
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, as its size is read directly here.
        return slideInfoArrayList.size();
    }
}
