/*
 * Holds a map screen's map-type image and tip text, found by id in the given view. It also keeps a
 * GoogleMap reference that the constructor leaves null and that only setGoogleMap fills.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltezo.customcontrolls.ExTextView;
import com.google.android.gms.maps.GoogleMap;
import com.pelbera.R;

public class MapCenterViewHolder extends BaseViewHolder
{
    /**
     * Not final, unlike imageViewMapType, and getGoogleMap returns null until setGoogleMap stores
     * a map.
     */
    private GoogleMap googleMap;
    private final ImageView imageViewMapType;
    public ExTextView getTipTextView() {
        return tipTextView;
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public ImageView getImageViewMapType() {
        return imageViewMapType;
    }

    private ExTextView tipTextView;
    public MapCenterViewHolder(@NonNull View rowView) {
        super(rowView);
        imageViewMapType = rowView.findViewById(R.id.imageViewMapType);
        tipTextView = rowView.findViewById(R.id.tipTextView);
    }
}
