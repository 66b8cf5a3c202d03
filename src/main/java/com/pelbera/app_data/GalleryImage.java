/*
 * Describes one gallery image: its path, id, rotation angle, capture time, transfer flag,
 * selection state, and EXIF-style location and camera text. compareTo orders images by capture
 * time, newest first, so sorting a list of them puts the latest shot at the front. The three EXIF
 * text getters turn null into an empty string, while the other getters return stored values
 * unchanged.
 */
package com.pelbera.app_data;

import org.joda.time.DateTime;

/**
 * Holds the information of an image in the photo gallery
 */
public class GalleryImage extends Base implements Comparable<GalleryImage> {

    private String path;
    /**
     * Held as a long here, while DeleteImage keeps its image id as a String, so passing one to the
     * other needs a conversion.
     */
    private long ImageID;

    private int angle;
    private DateTime capturedDate;
    private String Name;
    private int notificationId;
    private boolean transfered;

    private String latitude;
    private String longitude;
    private String exifDateTaken;
    private String exifMaker;
    private String cameraModel;
    /**
     * A boxed Boolean that starts at false; setSelected(null) is accepted, and using that null
     * result in a condition would throw a NullPointerException on unboxing.
     */
    private Boolean Selected = false ;

    public GalleryImage() {
    }

    public long getImageID() {
        return ImageID;
    }

    public void setImageID(long imageID) {
        ImageID = imageID;
    }


    public Boolean getSelected() {
        return Selected;
    }

    public void setSelected(Boolean selected) {
        Selected = selected;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public DateTime getCapturedDate() {
        return capturedDate;
    }

    public void setCapturedDate(DateTime capturedDate) {
        this.capturedDate = capturedDate;
    }

    @Override
    public int compareTo(GalleryImage o) {
        // When either capture date is missing, the two images compare as equal; otherwise the
        // later date sorts first. For example, image A at 10:00 against image B at 09:00: A's date
        // is greater, so this returns -1 and A comes before B.
        if (getCapturedDate() != null && o.getCapturedDate() != null) {
            if (getCapturedDate().compareTo(o.getCapturedDate()) == 0)
                return 0;
            else if (getCapturedDate().compareTo(o.getCapturedDate()) > 0)
                return -1;
            else if (getCapturedDate().compareTo(o.getCapturedDate()) < 0)
                return 1;
            else
                return 0;
        } else
            return 0;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public boolean isTransfered() {
        return transfered;
    }

    public void setTransfered(boolean transfered) {
        this.transfered = transfered;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setExifDateTaken(String exifDateTaken) {
        this.exifDateTaken = exifDateTaken;
    }

    public String getExifDateTaken() {
        // Returns an empty string for an unset value, so callers can display or concatenate it
        // without a null check.
        return this.exifDateTaken == null ? "" : this.exifDateTaken;
    }

    public void setExifMaker(String exifMaker) {
        this.exifMaker = exifMaker;
    }

    public String getExifMaker() {
        return this.exifMaker == null ? "" : this.exifMaker;
    }

    public void setCameraModel(String cameraModel) {
        this.cameraModel = cameraModel;
    }

    public String getCameraModel() {
        return this.cameraModel == null ? "" : this.cameraModel;
    }
}
