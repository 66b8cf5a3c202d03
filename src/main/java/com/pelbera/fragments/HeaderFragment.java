/*
 * Shows the header with the current order's group name and the agency logo, loaded by Picasso to
 * fit inside 200 by 200 pixels. The progress bar is hidden once the load ends, whether it
 * succeeded or failed. onCreateView keeps the inflated view, and onActivityCreated builds the
 * holder from it before setData and setListeners, which both depend on it. The view and progress
 * methods required by OrderView are overridden empty, so messages and progress calls addressed to
 * this fragment have no effect. Tapping the logo shows an alert when no image is displayed.
 */
package com.pelbera.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltezo.listeners.IDialogListener;
import com.caltezo.util.MessageDialogs;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app_data.GtvPhoto;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_view.OrderView;
import com.pelbera.viewholders.HeaderViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class HeaderFragment extends BaseFragment implements OrderView {

    /**
     * Kept from onCreateView because the holder and the click-listener lookup both read from it.
     */
    private View mView;
    private HeaderViewHolder mHolder;
    private BaseActivity context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate( R.layout.fregment_topheader, container, false );
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Used by openLogoInDetailScreen for user details and the alert dialog.
        context = (BaseActivity) getActivity();
        mHolder = new HeaderViewHolder(mView);
        setData();
        setListeners();
    }


    @Override
    public void setBranding() {

    }

    @Override
    public void setUI() {

    }

    @Override
    public void showErrorMessage(int stringId) {

    }

    @Override
    public void showErrorMessage(String content) {

    }

    @Override
    public void showErrorMessageAndBack(int msgId) {

    }

    @Override
    public void showErrorMessageAndBack(String msg) {

    }

    @Override
    public void showProgressIndicator() {

    }

    @Override
    public void hideProgressIndicator() {

    }

    @Override
    public View getProgressIndicator() {
        // No progress view of its own, so callers get null.
        return null;
    }

    @Override
    public String getApiMessage() {
        return null;
    }

    @Override
    public void setData() {
        // Without user details the title and logo are left unset and the progress bar stays
        // visible.
        if(getUserDetails()!=null) {
            mHolder.getTvMainTitle().setText(getUserDetails().getOrder().getGroup_name());
            String logoUrl = getUserDetails().getAgency().getAgency_logo();
            Picasso.get()
                    .load(logoUrl)
                    .centerInside()
                    .resize(200, 200)
                    .into(mHolder.getImageView(), new Callback() {
                        @Override
                        public void onSuccess() {
                            mHolder.getProgressBar().setVisibility( View.GONE);
                        }

                        @Override
                        public void onError(Exception ex) {
                            mHolder.getProgressBar().setVisibility(View.GONE);
                        }
                    });
        }

    }

    @Override
    public void setOrderInformation(OrderInfo orderInfo) {

    }

    @Override
    public void setListeners() {
        // The fragment itself handles the click; see onClick.
        mView.findViewById(R.id.imageView).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imageView:
                openLogoInDetailScreen();
                break;
        }
    }

    private void openLogoInDetailScreen() {
        // An ImageView with no drawable means no logo is displayed, and that case gets the
        // msg_NoMainImage alert.
        if (mHolder.getImageView().getDrawable() != null) {
            if(getUserDetails()!=null){
                String logoUrl = context.getUserDetails().getAgency().getAgency_logo();
                GtvPhoto main_photo = new GtvPhoto();
                main_photo.setOriginal_file_name(getUserDetails().getAgency().getName());
                main_photo.setOriginal_image_path(logoUrl);
            }
        } else {
            // The dialog's OK does nothing beyond closing it.
            MessageDialogs.Companion.getInstance().showDialog( context, context.getString(R.string.alert), context.getString(R.string.msg_NoMainImage), new IDialogListener() {
                @Override
                public void onClickOk(boolean confirmed) {

                }
            } );
        }
    }

}
