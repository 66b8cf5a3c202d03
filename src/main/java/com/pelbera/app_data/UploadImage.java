/*
 * Plain bean describing one uploaded image: its order, location, file name, upload date, uploader,
 * EXIF details and position. Every field is a String and no method parses or checks them, so
 * callers convert and validate the values themselves. Getters and setters only copy values, and
 * they may be called in any order.
 */
package com.pelbera.app_data;

public class UploadImage extends Base {

    private String OrderID;
    /**
     * Latitude and Longitude are kept as text, so an unparsable coordinate is stored as given and
     * surfaces only where a caller converts it.
     */
    private String Latitude;
    private String Longitude;
    /**
     * Filename is set directly, unlike SlideInfo, where the name is derived from the image path.
     */
    private String Filename;
    private String MainImage;
    /**
     * The three date fields are raw strings with no format enforced here.
     */
    private String UploadDate;
    private String UploadByLastname;
    private String UploadByFirstname;
    private String ImageDateTime;
    private String ExifDateTaken;
    private String ExifCameraModel;
    /**
     * Position is text here, while SlideInfo keeps position as an int.
     */
    private String Position;

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getFilename() {
        return Filename;
    }

    public void setFilename(String filename) {
        Filename = filename;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getMainImage() {
        return MainImage;
    }

    public void setMainImage(String mainImage) {
        MainImage = mainImage;
    }

    public String getUploadDate() {
        return UploadDate;
    }

    public void setUploadDate(String uploadDate) {
        UploadDate = uploadDate;
    }

    public String getImageDateTime() {
        return ImageDateTime;
    }

    public void setImageDateTime(String imageDateTime) {
        ImageDateTime = imageDateTime;
    }

    public String getUploadByFirstname() {
        return UploadByFirstname;
    }

    public void setUploadByFirstname(String uploadByFirstname) {
        UploadByFirstname = uploadByFirstname;
    }

    public String getUploadByLastname() {
        return UploadByLastname;
    }

    public void setUploadByLastname(String uploadByLastname) {
        UploadByLastname = uploadByLastname;
    }

    public String getExifDateTaken() {
        return ExifDateTaken;
    }

    public void setExifDateTaken(String exifDateTaken) {
        ExifDateTaken = exifDateTaken;
    }

    public String getExifCameraModel() {
        return ExifCameraModel;
    }

    public void setExifCameraModel(String exifCameraModel) {
        ExifCameraModel = exifCameraModel;
    }
}
