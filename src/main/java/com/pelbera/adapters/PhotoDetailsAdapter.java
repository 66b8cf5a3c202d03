/*
 * Fills each row of a photo detail list with the uploader's name, a month-and-year upload date and
 * a thumbnail that loads in the background. It also forwards share, download and photo taps to one
 * OnPhotoDetailClickListener. getView builds or reuses a PhotoDetailsViewHolder, and view tags are
 * the state shared between the image load and the click handlers. The share button is tagged with
 * a map of photo and bitmap only once the bitmap arrives. The download button carries the photo
 * under its plain tag and the bitmap under the btnDownload key. setOnClickListener must be called
 * before a tapped row reaches a handler, because the handlers call the listener directly.
 */
package com.pelbera.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bugsnag.android.Bugsnag;
import com.caltezo.util.Utils;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app_data.GtvPhoto;
import com.pelbera.listeners.OnPhotoDetailClickListener;
import com.pelbera.viewholders.PhotoDetailsViewHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;

public class PhotoDetailsAdapter extends ArrayAdapter<GtvPhoto> {
    private Context context;
    private ArrayList<GtvPhoto> objects;
    private OnPhotoDetailClickListener onPhotoDetailClickListener;
    private int currentPosition;

    public PhotoDetailsAdapter(Context context,  ArrayList<GtvPhoto> objects)
    {
        // The superclass keeps this list, and getItem reads rows from it, so changes to the list
        // show after the adapter is notified.
        super(context, R.layout.rowlayout_photo_details, objects);
        this.context =  context;
        this.objects = objects;
    }


    @Override
    public View getView(final int position, View rowView, final ViewGroup parent) {
        final PhotoDetailsViewHolder viewHolder;
        // Listeners are attached only when a row is first inflated. They are shared instances that
        // read everything from view tags, so a recycled row needs no rewiring, only fresh tags.
        if (rowView == null) {
            rowView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowlayout_photo_details, parent, false);
            viewHolder = new PhotoDetailsViewHolder(rowView);
            viewHolder.getImageViewShare().setOnClickListener(viewShareOnClickListener);
            viewHolder.getImageViewDownload().setOnClickListener(viewDownloadOnClickListener);
            viewHolder.getImageViewPhoto().setOnClickListener(viewImageOnClickListener);
            rowView.setTag(viewHolder);
        } else {
             viewHolder = (PhotoDetailsViewHolder) rowView.getTag();
        }
        try {
            GtvPhoto gtvPhoto = getItem(position);

            viewHolder.getTextViewSelectedUserName().setText(gtvPhoto.getUploader_name());

            String createdAt = gtvPhoto.getCreated_at();
            if (createdAt != null) {
                // Joda's DateTime string constructor takes ISO-8601, so a date and time joined by
                // a space must have the space turned into 'T' before parsing.
                createdAt = createdAt.replace(" ", "T");
                DateTime dateTime = new DateTime(createdAt);
                String stampInString = Utils.getInstance().formatDateString(dateTime, "MMMM yyyy");
                viewHolder.getCreatedDateTextView().setText(stampInString);
            } else {
                viewHolder.getCreatedDateTextView().setText("");
            }
            String imageUrl = gtvPhoto.getResized_image_path();
            // The stored path holds a SIZE placeholder that picks the image variant, and this row
            // asks for thumb_xxlarge.
            imageUrl = imageUrl.replace("SIZE", "thumb_xxlarge");

            // A recycled row drops the previous photo's bitmap until this one has loaded.
            viewHolder.getImageViewShare().setTag(null);
            // The bitmap under the btnDownload key is cleared as well, so a download tap before
            // this photo loads passes a null bitmap rather than the previous photo's.
            viewHolder.getImageViewDownload().setTag(R.id.btnDownload, null);
            Picasso picassPrimary = Picasso.get();
            picassPrimary.setIndicatorsEnabled(false);
            // The loader holds its target weakly, so the row keeps it; a recycled row's earlier
            // load is cancelled, so that it does not land on this photo's row.
            Target previous = (Target) viewHolder.getImageViewPhoto().getTag(R.id.imageViewPhoto);
            if (previous != null) {
                picassPrimary.cancelRequest(previous);
            }
            Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Runs on the main thread, so views can be touched directly. The
                            // spinner is hidden only once the bitmap has arrived.
                            viewHolder.getProgressBar().setVisibility(View.GONE);
                            viewHolder.getImageViewPhoto().setImageBitmap(bitmap);

                            HashMap<String, Object> bitmapObj = new HashMap<>();
                            bitmapObj.put("gtvPhoto", gtvPhoto);
                            bitmapObj.put("bitmap", bitmap);
                            // The share tag is set only here. Until the bitmap loads, the share
                            // handler's null check ignores taps.
                            viewHolder.getImageViewShare().setTag(bitmapObj);
                            viewHolder.getImageViewDownload().setTag(R.id.btnDownload, bitmap);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            // On failure only the spinner is hidden, so share stays untagged and
                            // inactive for this row.
                            viewHolder.getProgressBar().setVisibility(View.GONE);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    };
            // Kept under the imageViewPhoto key, which holds the target strongly for as long as
            // the row is bound. It is also how the next bind of this row finds the target to
            // cancel.
            viewHolder.getImageViewPhoto().setTag(R.id.imageViewPhoto, target);
            picassPrimary.load(imageUrl).placeholder(R.drawable.placeholder)
                    .into(target);

            // These plain tags are set after the load request, so the download and image handlers
            // see this row's photo.
            viewHolder.getImageViewDownload().setTag(gtvPhoto);
            viewHolder.getImageViewPhoto().setTag(gtvPhoto);
        } catch (Exception e) {
            e.printStackTrace();
            Bugsnag.leaveBreadcrumb("Photo Details Adapter, row crash.");
        }

        return rowView;
    }

    public ArrayList<GtvPhoto> getObjects() {
        return objects;
    }

    private View.OnClickListener viewShareOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                HashMap<String, Object> tagObj = (HashMap<String, Object>) v.getTag();
                GtvPhoto gtvPhoto = (GtvPhoto) tagObj.get("gtvPhoto");
                Bitmap bitmap = (Bitmap) tagObj.get("bitmap");
                onPhotoDetailClickListener.OnClick(gtvPhoto, bitmap, "share");
            }
        }
    };

    private View.OnClickListener viewImageOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (v.getTag() != null) {

                // Only the event name is reported; the photo tag just marks the row as bound.
                onPhotoDetailClickListener.OnClick(null, null, "ImageClicked");
            }
        }
    };

    private View.OnClickListener viewDownloadOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                GtvPhoto gtvPhoto = (GtvPhoto) v.getTag();
                // The photo comes from the plain tag and the bitmap from the keyed tag. The bitmap
                // may be null if the image has not loaded yet.
                onPhotoDetailClickListener.OnClick(gtvPhoto, (Bitmap) v.getTag(R.id.btnDownload), "download");
            }
        }
    };

    public void setOnClickListener(OnPhotoDetailClickListener onPhotoDetailClickListener) {
        this.onPhotoDetailClickListener = onPhotoDetailClickListener;
    }

    public void setContext(BaseActivity context) {
        this.context = context;
    }
}
