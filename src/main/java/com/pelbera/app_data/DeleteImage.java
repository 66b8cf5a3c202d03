/*
 * Holds one image id as a String; @SerializedName fixes its JSON key as ImageID even if the field
 * is renamed.
 */
package com.pelbera.app_data;

import com.google.gson.annotations.SerializedName;

public class DeleteImage extends Base{
    @SerializedName("ImageID")
    private String ImageID;

    public String getImageID() {
        return ImageID;
    }

    public void setImageID(String imageID) {
        ImageID = imageID;
    }

}
