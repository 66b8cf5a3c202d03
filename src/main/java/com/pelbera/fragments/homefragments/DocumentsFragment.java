package com.pelbera.fragments.homefragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelbera.fragments.BaseFragment;

/**
 * Documents tab of the home screen (destination of the home navigation graph); its screen is not joined yet.
 */
public class DocumentsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
