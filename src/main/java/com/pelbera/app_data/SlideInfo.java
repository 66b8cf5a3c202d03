/*
 * Represents one uploaded image in a slide list and can travel between Android components as a
 * Parcelable. Identity is the numeric upload id: equals and hashCode both parse ImagesUploadedID,
 * so sets and maps treat "007" and "7" as one slide. The parcel constructor and writeToParcel must
 * handle the same fields in the same order. getFileName derives the file name from the slide_image
 * path and stores it in fileName.
 */
package com.pelbera.app_data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SlideInfo extends Base implements Parcelable {

    private String ImagesUploadedID;
    private String UploadByLastname;
    private String UploadByFirstname;
    private String slide_thum;
    private String slide_image;
    private boolean showCheckBox;
    private String fileName;
    private int position;
    /**
     * MessageGroupID, slide_thum_width and slide_thum_height are not written to the parcel, so a
     * copy rebuilt from a parcel holds 0 for them.
     */
    private int MessageGroupID;

    public int getSlide_thum_width() {
        return slide_thum_width;
    }

    public void setSlide_thum_width(int slide_thum_width) {
        this.slide_thum_width = slide_thum_width;
    }

    public int getSlide_thum_height() {
        return slide_thum_height;
    }

    public void setSlide_thum_height(int slide_thum_height) {
        this.slide_thum_height = slide_thum_height;
    }

    private int slide_thum_width;
    private int slide_thum_height;

    public SlideInfo() {

    }

    /**
     * The ids are compared as integers, so "007" equals "7". A non-numeric or null id, or a
     * non-SlideInfo argument, is not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SlideInfo)) {
            return false;
        }
        SlideInfo info = (SlideInfo) obj;

        try {
            int thisId = Integer.parseInt(this.ImagesUploadedID);
            int otherId = Integer.parseInt(info.ImagesUploadedID);

            return thisId == otherId;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals, because ids that compare equal parse to the same int; "007" and "7" both
        // hash to 7, and non-numeric or null ids all hash to 0.
        try {
            return Integer.parseInt(ImagesUploadedID);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value into the wrong field.
     */
    protected SlideInfo(Parcel in) {

        ImagesUploadedID = in.readString();
        UploadByLastname = in.readString();
        UploadByFirstname = in.readString();
        slide_thum = in.readString();
        slide_image = in.readString();
        fileName = in.readString();
        // The boolean is carried as a byte, where any non-zero byte reads as true.
        showCheckBox = in.readByte() != 0;
        position = in.readInt();
    }

    /**
     * Android uses this creator to rebuild SlideInfo objects and arrays from a parcel.
     */
    public static final Creator<SlideInfo> CREATOR = new Creator<SlideInfo>() {
        @Override
        public SlideInfo createFromParcel(Parcel in) {
            return new SlideInfo(in);
        }

        @Override
        public SlideInfo[] newArray(int size) {
            return new SlideInfo[size];
        }
    };

    public String getImagesUploadedID() {
        return ImagesUploadedID;
    }

    public void setImagesUploadedID(String imagesUploadedID) {
        ImagesUploadedID = imagesUploadedID;
    }

    public String getUploadByLastname() {
        return UploadByLastname;
    }

    public void setUploadByLastname(String uploadByLastname) {
        UploadByLastname = uploadByLastname;
    }

    public String getUploadByFirstname() {
        return UploadByFirstname;
    }

    public void setUploadByFirstname(String uploadByFirstname) {
        UploadByFirstname = uploadByFirstname;
    }

    public String getSlide_thum() {
        return slide_thum;
    }

    public void setSlide_thum(String slide_thum) {
        this.slide_thum = slide_thum;
    }

    public String getSlide_image() {
        return slide_image;
    }

    public void setSlide_image(String slide_image) {
        this.slide_image = slide_image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(ImagesUploadedID);
        dest.writeString(UploadByLastname);
        dest.writeString(UploadByFirstname);
        dest.writeString(slide_thum);
        dest.writeString(slide_image);
        dest.writeString(fileName);
        dest.writeByte((byte) (showCheckBox ? 1 : 0));
        dest.writeInt(position);

    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Takes the text after the last "/" in slide_image and stores it in fileName, so "a/b/pic.jpg"
     * gives "pic.jpg", and a path with no slash is returned whole because lastIndexOf gives -1.
     * When slide_image is empty, the method returns the fileName already held, which may come from
     * a parcel or be null.
     */
    public String getFileName() {

        if (!TextUtils.isEmpty(slide_image)) {

            int lastIndex = slide_image.lastIndexOf("/");
            fileName = slide_image.substring(lastIndex + 1, slide_image.length());
        }

        return fileName;
    }

    public int getMessageGroupID() {
        return MessageGroupID;
    }

    public void setMessageGroupID(int messageGroupID) {
        MessageGroupID = messageGroupID;
    }
}
