/*
 * Holds one gallery image: its id, property id, rotation angle, token, two file paths, and
 * selected and uploaded flags. Equality and hash code depend only on the id. Two images with the
 * same id therefore match in sets and maps even when their paths or flags differ.
 */
package com.caltezo.data;

public class GalleryImage {

    /**
     * Defaults to 0, so any images whose id is never set are all equal to each other.
     */
    private int id=0;
    private int propertyId =0;
    private int angle;
    private String apiToken;
    private String resizePath, sdcardPath;
    private boolean isSelected = false;
    private boolean isUploaded = false;

    public GalleryImage(){ }

    /**
     * Ignores every field except the id; a null or non-GalleryImage argument returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GalleryImage)) {
            return false;
        }
        GalleryImage other = (GalleryImage) obj;
        return (this.id == other.id);

    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, which keeps hashCode consistent with equals.
        return id;
    }

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public String getSdcardPath() {
        return sdcardPath;
    }

    public void setSdcardPath(String sdcardPath) {
        this.sdcardPath = sdcardPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getResizePath() {
        return resizePath;
    }

    public void setResizePath(String resizePath) {
        this.resizePath = resizePath;
    }
}
