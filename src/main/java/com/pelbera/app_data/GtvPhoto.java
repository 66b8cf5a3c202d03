/*
 * Holds one photo record: numeric ids, file paths and titles, detection flags stored as ints, text
 * timestamps, pixel size, nested version and format objects, plus showCheckBox and position.
 * Fields are private and reached through plain accessors. Identity is the numeric id alone. Both
 * equals and hashCode use it, so two instances with the same id are interchangeable in sets and as
 * map keys, whatever their paths, flags or sizes hold.
 */
package com.pelbera.app_data;

public class GtvPhoto extends Base {
    /**
     * This is the only field that decides equality and hash. Two photos that share it count as the
     * same photo even if every other field differs.
     */
    private int id;
    private int image_format_id;
    private String file_path;
    private String file_title;
    private String original_file_name;
    private int sort_order;
    /**
     * Kept as an int rather than a boolean, so any value, not just 0 or 1, is stored as given.
     */
    private int is_blur_detected;
    private int is_redeye_dected;
    private String uploader_name;
    /**
     * Timestamps are kept as raw text, and nothing here parses or checks their format.
     */
    private String created_at;
    private String updated_at;
    private int approved_status;
    private int uploaded_by_app_user_id;
    private String exif_date_taken;
    private String date_taken;
    /**
     * equals ignores showCheckBox and position, so changing them never changes how a photo matches
     * in a collection.
     */
    private boolean showCheckBox;
    private int position;
    private ImageVersions image_versions;
    /**
     * image_format and image_format_id are stored separately and nothing here keeps them in step.
     * Setting one leaves the other as it was.
     */
    private ImageFormat image_format;
    private boolean before_production;
    private int height;
    private int width;
    private String original_image_path;
    private String exif_orientation;

    /**
     * Matches only another GtvPhoto, or a subclass, with the same id; null and other types fail
     * the instanceof test and give false. For example, two photos with id 7 are equal even if
     * their file_path values differ.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof GtvPhoto && id == ((GtvPhoto)obj).id;
    }

    /**
     * Returns the id itself, which keeps the hash consistent with equals. Equal ids give equal
     * hashes, so a HashSet holding a photo with id 7 rejects a second photo with id 7.
     */
    @Override
    public int hashCode() {
        return id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage_format_id() {
        return image_format_id;
    }

    public void setImage_format_id(int image_format_id) {
        this.image_format_id = image_format_id;
    }

    public String getFile_path() {
        return file_path;
    }


    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFile_title() {
        return file_title;
    }

    public void setFile_title(String file_title) {
        this.file_title = file_title;
    }

    public String getOriginal_file_name() {
        return original_file_name;
    }

    public void setOriginal_file_name(String original_file_name) {
        this.original_file_name = original_file_name;
    }

    public int getSort_order() {
        return sort_order;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public int getIs_blur_detected() {
        return is_blur_detected;
    }

    public void setIs_blur_detected(int is_blur_detected) {
        this.is_blur_detected = is_blur_detected;
    }

    public int getIs_redeye_dected() {
        return is_redeye_dected;
    }

    public void setIs_redeye_dected(int is_redeye_dected) {
        this.is_redeye_dected = is_redeye_dected;
    }

    public String getUploader_name() {
        return uploader_name;
    }

    public void setUploader_name(String uploader_name) {
        this.uploader_name = uploader_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getApproved_status() {
        return approved_status;
    }

    public void setApproved_status(int approved_status) {
        this.approved_status = approved_status;
    }

    public int getUploaded_by_app_user_id() {
        return uploaded_by_app_user_id;
    }

    public void setUploaded_by_app_user_id(int uploaded_by_app_user_id) {
        this.uploaded_by_app_user_id = uploaded_by_app_user_id;
    }

    /**
     * Returns the String field typed as Object, so a caller that needs text must cast the result
     * or call toString on it.
     */
    public Object getExif_date_taken() {
        return exif_date_taken;
    }

    public void setExif_date_taken(String exif_date_taken) {
        this.exif_date_taken = exif_date_taken;
    }

    public String getDate_taken() {
        return date_taken;
    }

    public void setDate_taken(String date_taken) {
        this.date_taken = date_taken;
    }

    public String getResized_image_path() {
        return resized_image_path;
    }

    public void setResized_image_path(String resized_image_path) {
        this.resized_image_path = resized_image_path;
    }

    /**
     * Declared after the accessors that use it. Inside methods Java allows a field to be used
     * before its declaration line, so this position has no effect.
     */
    private String resized_image_path;


    public ImageVersions getImage_versions() {
        return image_versions;
    }

    public void setImage_versions(ImageVersions image_versions) {
        this.image_versions = image_versions;
    }

    public ImageFormat getImage_format() {
        return image_format;
    }

    public void setImage_format(ImageFormat image_format) {
        this.image_format = image_format;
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


    public void setOriginal_image_path(String original_image_path) {
        this.original_image_path = original_image_path;
    }

    public String getExif_orientation() {
        return exif_orientation;
    }

    public boolean isBeforeProduction() {
        return before_production;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
