package com.pelbera.fragments.homefragments;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbera.R;
import com.pelbera.app.AppCommon;
import com.pelbera.fragments.BaseFragment;
import com.pelbera.viewholders.PhotoDetailViewHolder;

public class PhotoDetailsFragment extends BaseFragment {


    private PhotoDetailViewHolder mHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        // The comparison is exact and case-sensitive; only "photo_gallery" selects the video
        // layout.
        if(getUserDetails().getShow_screen().compareTo("photo_gallery")==0)
            return inflater.inflate(R.layout.fragment_photo_details_video, container, false);
        else
        return inflater.inflate(R.layout.fragment_photo_details, container, false);
    }



    @Override
    public void setBranding() {
        // Branding is skipped entirely when no brand settings are loaded. Otherwise mHolder must
        // already be set.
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
        // Hides the progress overlay so it does not stay on screen after an error. This needs the
        // fragment's view to exist.
        getView().findViewById(R.id.layoutProgressDetail).setVisibility(View.GONE);
    }

    /**
     * Returns a new bitmap and leaves the source unchanged. Rotating a 400x300 bitmap by 90
     * degrees gives 300x400. Filtering smooths the result for angles that are not multiples of 90.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float rotationAngleDegree) {
        Matrix mat = new Matrix();
        mat.postRotate(rotationAngleDegree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
    }

    @Override
    public void setData() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setUI() {

    }
}
