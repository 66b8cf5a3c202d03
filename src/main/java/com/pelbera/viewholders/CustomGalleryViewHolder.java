/*
 * Binds the gallery screen's controls by looking each one up on the activity rather than on a row
 * view: the filter spinner, photo grid, back and forward buttons, upload button and main layout.
 * The constructor also sets the back button's starting visibility, so callers receive the screen
 * in that initial state.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.caltezo.customcontrolls.ExButton;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

public class CustomGalleryViewHolder extends BaseViewHolder {
    private ExButton btnUploadSelectPhotos=null;

    public Spinner getSpinnerFilter() {
        return spinnerFilter;
    }

    private Spinner spinnerFilter;

    public GridView getGridViewGallery() {
        return gridViewGallery;
    }

    private GridView gridViewGallery=null;

    public Button getBtnBack() {
        return btnBack;
    }

    public ExButton getBtnUploadSelectPhotos() {
        return btnUploadSelectPhotos;
    }

    private Button btnBack;

    public Button getBtnForward() {
        return btnForward;
    }

    private Button btnForward;

    public RelativeLayout getLayoutMain() {
        return layoutMain;
    }

    private RelativeLayout layoutMain;

    public CustomGalleryViewHolder(BaseActivity baseActivity) {
        super(baseActivity);
        btnUploadSelectPhotos = baseActivity.findViewById(R.id.btnUploadSelectPhotos);
        spinnerFilter = baseActivity.findViewById(R.id.spinnerFilter);
        gridViewGallery = baseActivity.findViewById(R.id.gridViewGallery);
        btnBack = baseActivity.findViewById(R.id.btnBack);
        // Starts hidden while still taking up layout space, since INVISIBLE differs from GONE.
        // btnBack must exist in the activity's layout, or this call throws a NullPointerException.
        btnBack.setVisibility(View.INVISIBLE);
        btnForward = baseActivity.findViewById(R.id.btnForward);
        layoutMain = baseActivity.findViewById(R.id.layoutMain);
    }
}
