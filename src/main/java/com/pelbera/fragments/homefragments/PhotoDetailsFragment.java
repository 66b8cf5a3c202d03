/*
 * Picks its layout from the user's show_screen value, then setUI, setListeners and setData run in
 * that order. setData takes the list path when the inflated layout has detailPhotosList: a
 * PhotoDetailsAdapter calls back OnClick with each row's photo and bitmap. Otherwise it takes the
 * single-photo path: Picasso loads a large version into mTarget, which keeps the bitmap in mBitmap
 * for the buttons and the zoom. Both paths meet in OnClick, which requests storage permission and
 * then calls savePhoto to write and either share or report the file.
 */
package com.pelbera.fragments.homefragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.caltezo.permissions.StoragePermission;
import com.caltezo.util.Utils;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.adapters.PhotoDetailsAdapter;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.Constants;
import com.pelbera.app_data.GtvPhoto;
import com.pelbera.fragments.BaseFragment;
import com.pelbera.listeners.OnPhotoDetailClickListener;
import com.pelbera.viewholders.PhotoDetailViewHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The gallery's photos (AppCommon.SLIDE_INFO_LIST) opened at the tapped one: in upload mode a list
 * of large photos, each with download and share; in video mode the one photo with Download, Share
 * and a zoom. Download writes the photo into the order's folder under Download/TTK; share sends it.
 */
public class PhotoDetailsFragment extends BaseFragment implements OnPhotoDetailClickListener {

    /**
     * Argument: the position of the photo in AppCommon.SLIDE_INFO_LIST.
     */
    public static final String POSITION = "POSITION";

    /**
     * Built in setUI and used by the Picasso target, branding and listeners, so it must exist
     * before setData starts the load.
     */
    private PhotoDetailViewHolder mHolder;
    /**
     * Set only in the single-photo path. mBitmap stays null until Picasso delivers, and until then
     * the buttons do nothing.
     */
    private GtvPhoto mPhoto;
    private Bitmap mBitmap;

    /**
     * Kept in a field: Picasso holds its targets weakly.
     */
    private final Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            mBitmap = bitmap;
            mHolder.getImageView().setImageBitmap(bitmap);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * The position is kept in the arguments so it survives re-creation of the fragment.
     */
    public static PhotoDetailsFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        PhotoDetailsFragment fragment = new PhotoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        // The same show_screen test as in MoreFragment picks the layout, and the layout decides
        // which branch setData takes.
        if(getUserDetails().getShow_screen().compareTo("photo_gallery")==0)
            return inflater.inflate(R.layout.fragment_photo_details_video, container, false);
        else
        return inflater.inflate(R.layout.fragment_photo_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI();
        setListeners();
        setData();
    }



    @Override
    public void setBranding() {
        // Without brand settings the default colours stay; buttons are coloured here only in the
        // single-photo path, where setData calls this.
        if (AppCommon.BRAND_SETTINGS != null) {
            setBackgroundViewColor(mHolder.getLayoutMain(), AppCommon.BRAND_SETTINGS.getAccount_settings().getBackground_color(), AppCommon.BRAND_SETTINGS.getAccount_settings().getEnd_background_color());
            setActionBarTitle(getString(R.string.downloadShare), AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_bar_color());
            setButtonColor(mHolder.getBtnShare(), AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_color());
            setButtonTextColor(mHolder.getBtnShare(), AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_text_color());
            setButtonColor(mHolder.getBtnDownload(), AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_color());
            setButtonTextColor(mHolder.getBtnDownload(), AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_text_color());
        }
    }

    @Override
    public void showErrorMessage(int error) {
        super.showErrorMessage(error);
        // Hides the progress view after the base class shows the error.
        getView().findViewById(R.id.layoutProgressDetail).setVisibility(View.GONE);
    }

    /**
     * createBitmap sizes the result to the rotated bounds, so 90 degrees turns a 400×300 bitmap
     * into 300×400; filtering smooths other angles.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float rotationAngleDegree) {
        Matrix mat = new Matrix();
        mat.postRotate(rotationAngleDegree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
    }

    /**
     * Upload mode: the list, scrolled to the photo. Video mode: the photo, and the branding of its
     * buttons.
     */
    @Override
    public void setData() {
        // setSelection scrolls the list so the tapped photo is the first row shown.
        int position = getArguments().getInt(POSITION);
        ListView list = getView().findViewById(R.id.detailPhotosList);
        if (list != null) {
            PhotoDetailsAdapter adapter = new PhotoDetailsAdapter(getContext(), AppCommon.SLIDE_INFO_LIST);
            adapter.setOnClickListener(this);
            list.setAdapter(adapter);
            list.setSelection(position);
        } else {
            mPhoto = AppCommon.SLIDE_INFO_LIST.get(position);
            // Every "SIZE" in the path is replaced, so "…/SIZE/a.jpg" becomes
            // "…/thumb_xxlarge/a.jpg".
            Picasso.get().load(mPhoto.getResized_image_path().replace("SIZE", "thumb_xxlarge")).into(mTarget);
            setBranding();
        }
    }

    @Override
    public void setListeners() {
        // A null download button means the list layout, whose rows reach OnClick through the
        // adapter instead.
        if (mHolder.getBtnDownload() != null) {
            mHolder.getBtnDownload().setOnClickListener(this);
            mHolder.getBtnShare().setOnClickListener(this);
            getView().findViewById(R.id.imageZoom).setOnClickListener(this);
            getView().findViewById(R.id.imageClose).setOnClickListener(this);
        }
    }

    /**
     * The holder looks its views up in the activity, where this fragment's view already is.
     */
    @Override
    public void setUI() {
        mHolder = new PhotoDetailViewHolder((BaseActivity) getActivity());
    }

    /**
     * The video mode's buttons and zoom.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDownload:
                // Passes the single-photo state; a bitmap still loading makes OnClick return
                // early.
                OnClick(mPhoto, mBitmap, "download");
                break;
            case R.id.btnShare:
                OnClick(mPhoto, mBitmap, "share");
                break;
            case R.id.imageZoom:
                // The zoom view shows the same loaded bitmap, not a fresh load.
                mHolder.getExpandedImageView().setImageBitmap(mBitmap);
                getView().findViewById(R.id.viewZoom).setVisibility(View.VISIBLE);
                break;
            case R.id.imageClose:
                getView().findViewById(R.id.viewZoom).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Download or share a loaded photo, once storage access is granted; a photo still loading, and
     * "ImageClicked", do nothing.
     */
    @Override
    public void OnClick(final GtvPhoto photo, final Bitmap bitmap, final String action) {
        if (bitmap == null) {
            return;
        }
        StoragePermission permission = new StoragePermission();
        permission.setContext(getActivity());
        permission.setListener(isGranted -> {
            if (isGranted) {
                // Any action other than "share", including "download", saves the file and reports
                // its path.
                savePhoto(photo, bitmap, "share".equals(action));
            }
        });
        permission.request();
    }

    /**
     * Writes the photo under its file name into the order's folder, where the documents go too
     * (Download/TTK/<group>_<order id>/), then shares the file or tells where it is.
     */
    private void savePhoto(GtvPhoto photo, Bitmap bitmap, boolean share) {
        File folder = new File(Constants.SD_CARD_PATH + "TTK/" + getCurrentOrder().getGroup_name() + "_" + getCurrentOrder().getId());
        // Creates the nested folders when they are missing; an existing folder is simply reused.
        folder.mkdirs();
        // A file with the same name is overwritten.
        File file = new File(folder, photo.getOriginal_file_name());
        // try-with-resources closes the stream even on failure. An IOException shows its message
        // and stops before share or report.
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is chosen when the name ends in ".png" in any case (for example "IMG_1.PNG"),
            // otherwise JPEG; the quality of 100 only affects JPEG.
            bitmap.compress(file.getName().toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            showErrorMessage(e.toString());
            return;
        }
        if (share) {
            // Shares through a FileProvider URI with a read grant, so the receiving app can open
            // the file.
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.travel.tripkit.pro.provider", file))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(R.string.downloadShare)));
        } else {
            // Shows the full path of the saved file.
            Utils.getInstance().messageBox(getString(R.string.saved_to, file.getPath()), getContext());
        }
    }
}
