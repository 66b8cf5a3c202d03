/*
 * Non-cancelable, untitled dialog that loads an image from a path argument with Picasso and shows
 * a progress bar until the load succeeds or fails. Its two buttons both call goToTripMozaix and
 * then dismiss: Close passes false and the TripMozaix button passes true. The listener is set
 * through setiViewImageDialogListener before the dialog is shown. All view lookups go through
 * mView, which onCreateView inflates before anything else uses it.
 */
package com.pelbera.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.caltezo.customcontrolls.ExImageView;
import com.pelbera.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ViewImageDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The argument holding the path of the image that the dialog shows.
     */
    private static final String IMAGE_PATH = "imagePath";
    private View mView;
    public IViewImageDialogListener iViewImageDialog;

    public interface IViewImageDialogListener {
        public void goToTripMozaix(boolean isSaveAfterCrop);
    }

    public ViewImageDialogFragment() {
        // Required empty public constructor
    }

    public static ViewImageDialogFragment newInstance(String imagePath) {
        ViewImageDialogFragment fragment = new ViewImageDialogFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_PATH, imagePath);
        fragment.setArguments(args);
        return fragment;
    }

    public void setiViewImageDialogListener(IViewImageDialogListener listener) {
        this.iViewImageDialog = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, so this runs
        // before the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog);
        mView = inflater.inflate(R.layout.fragment_view_image_dialog, container, false);
        // Back presses and outside taps do not close the dialog, so it closes through its buttons.
        setCancelable(false);
        setListeners();
        setUI();
        setData();
        return mView;
    }

    private void setData() {
        Picasso picasso = Picasso.get();
        // Turns off debug indicators on the shared Picasso instance, which affects every later
        // load through Picasso.get().
        picasso.setIndicatorsEnabled(false);
        mView.findViewById(R.id.progressBarImageLoad).setVisibility(View.VISIBLE);
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                mView.findViewById(R.id.progressBarImageLoad).setVisibility(View.GONE);
                ExImageView imageView = mView.findViewById(R.id.imageView);
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // On failure only the progress bar is hidden; the image view keeps whatever it
                // showed before.
                mView.findViewById(R.id.progressBarImageLoad).setVisibility(View.GONE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // Picasso holds its targets weakly, so the dialog's view keeps this one.
        mView.setTag(target);
        picasso.load(requireArguments().getString(IMAGE_PATH)).placeholder(R.drawable.placeholder).into(target);
    }

    private void setListeners() {
        mView.findViewById(R.id.btnTripMozaix).setOnClickListener(this);
        mView.findViewById(R.id.btnClose).setOnClickListener(this);
    }

    private void setUI() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                // Close reports false and the TripMozaix button reports true; in both cases the
                // dialog dismisses itself after the callback.
                iViewImageDialog.goToTripMozaix(false);
                this.dismiss();
                break;
            case R.id.btnTripMozaix:
                iViewImageDialog.goToTripMozaix(true);
                this.dismiss();
                break;
        }
    }

}
