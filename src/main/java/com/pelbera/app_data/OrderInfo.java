/*
 * Holds one order's settings and upload quota as plain fields, with getters and setters and no
 * logic between them apart from three int-to-boolean flag checks and the cut-off date parser. The
 * int flags allow_upload, mapping_feature and messaging_feature are kept raw but read as booleans
 * by comparing to 1. getDateUploadCutOffParsed turns the ucd text into a Joda DateTime on each
 * call and caches nothing. Because no method depends on another having run first, the setters may
 * be called in any order.
 */
package com.pelbera.app_data;

import android.util.Log;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OrderInfo extends CallResult {

    /**
     * These three flags have no setters in this class; callers read them through the is-getters,
     * where allow_traveler_to_see_all_on_trip is exposed as isAllow_travelers_to_see_every_one.
     */
    private boolean allow_traveler_to_use_map;
    private boolean allow_mapping_messaging;
    private boolean allow_traveler_to_see_all_on_trip;

    private int order_resources_count;
    /**
     * mapping_feature, messaging_feature and allow_upload are stored as ints, and their boolean
     * getters treat only the exact value 1 as on, so 0, 2 or -1 all read as off.
     */
    private int mapping_feature;
    private int messaging_feature;
    private int allow_upload;
    private int max_allowed_photos;
    private int max_concurrent_upload_photos_limit;
    private int space_left;
    private int images_count;
    private int image_uploaded_by_today;
    private int image_uploaded_by_yesterday;
    /**
     * Raw text whose only interpretation is in getDateUploadCutOffParsed; setting it does no
     * validation.
     */
    private String ucd; // upload cut off date
    private String aws_url;
    private String aws_url_resize;
    private String aws_bucket;
    private String order_images_path;
    private String order_videos_path;
    private String show_screen;

    public int getImages_count() {
        return images_count;
    }

    public void setImages_count(int images_count) {
        this.images_count = images_count;
    }

    public int getMax_allowed_photos() {
        return max_allowed_photos;
    }

    public void setMax_allowed_photos(int max_allowed_photos) {
        this.max_allowed_photos = max_allowed_photos;
    }

    public int getSpace_left() {
        return space_left;
    }

    public void setSpace_left(int space_left) {
        this.space_left = space_left;
    }

    public int getMax_concurrent_upload_photos_limit() {
        return max_concurrent_upload_photos_limit;
    }

    public void setMax_concurrent_upload_photos_limit(int max_concurrent_upload_photos_limit) {
        this.max_concurrent_upload_photos_limit = max_concurrent_upload_photos_limit;
    }

    public String getUcd() {
        return ucd;
    }

    public void setUcd(String ucd) {
        this.ucd = ucd;
    }

    public int getAllow_upload() {
        return allow_upload;
    }

    public void setAllow_upload(int allow_upload) {
        this.allow_upload = allow_upload;
    }

    public int getImage_uploaded_by_today() {
        return image_uploaded_by_today;
    }

    public void setImage_uploaded_by_today(int image_uploaded_by_today) {
        this.image_uploaded_by_today = image_uploaded_by_today;
    }

    public int getImage_uploaded_by_yesterday() {
        return image_uploaded_by_yesterday;
    }

    public void setImage_uploaded_by_yesterday(int image_uploaded_by_yesterday) {
        this.image_uploaded_by_yesterday = image_uploaded_by_yesterday;
    }

    public boolean isAllow_traveler_to_use_map() {
        return allow_traveler_to_use_map;
    }

    public boolean isAllow_mapping_messaging() {
        return allow_mapping_messaging;
    }

    public boolean isAllow_travelers_to_see_every_one() {
        return allow_traveler_to_see_all_on_trip;
    }

    public int getMapping_feature() {
        return mapping_feature;
    }

    public void setMapping_feature(int mapping_feature) {
        this.mapping_feature = mapping_feature;
    }

    public String getAws_url() {
        return aws_url;
    }

    public void setAws_url(String aws_url) {
        this.aws_url = aws_url;
    }

    public String getAws_url_resize() {
        return aws_url_resize;
    }

    public void setAws_url_resize(String aws_url_resize) {
        this.aws_url_resize = aws_url_resize;
    }

    public String getAws_bucket() {
        return aws_bucket;
    }

    public void setAws_bucket(String aws_bucket) {
        this.aws_bucket = aws_bucket;
    }

    public String getOrder_images_path() {
        return order_images_path;
    }

    public void setOrder_images_path(String order_images_path) {
        this.order_images_path = order_images_path;
    }

    public String getOrder_videos_path() {
        return order_videos_path;
    }

    public void setOrder_videos_path(String order_videos_path) {
        this.order_videos_path = order_videos_path;
    }

    /**
     * getAllow_upload still returns the raw int, so callers needing the flag should use this check
     * rather than test the int themselves.
     */
    public boolean isAllowUpload() {

        return allow_upload == 1;
    }

    public boolean isMappingFeature() {
        return mapping_feature == 1;
    }

    /**
     * Returns null when ucd is null or empty; otherwise normalises spacing, parses, and returns a
     * fresh DateTime on every call.
     */
    public DateTime getDateUploadCutOffParsed() {
        if (ucd != null && !ucd.isEmpty()) {
            // The formatter has no zone set, so Joda parses the text in the device's default time
            // zone.
            DateTimeFormatter dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withLocale(Locale.US);
            // Splitting on a single space leaves empty pieces wherever spaces repeat; the loop
            // drops them and rejoins with single spaces plus one trailing space, e.g. "2099-12-31
            // 10:00:00 " becomes "2099-12-31 10:00:00 ".
            String[] parts = ucd.split(" ");
            StringBuilder text = new StringBuilder();
            for (String str : parts) {
                if (str.trim().length() > 0) {
                    text.append(str).append(" ");
                }
            }

            String formatedDate = text.toString();
            // Removes the trailing space the loop appended, leaving either a bare date or a date
            // and time.
            formatedDate = formatedDate.substring(0, formatedDate.lastIndexOf(" "));
            // A date without a time is read as that day's midnight.
            if (!formatedDate.contains(" ")) {
                formatedDate += " 00:00:00";
            }
            // Logs at error level on every call, not only on failure.
            Log.e("FormatedDate", formatedDate);
            // Joda's parseDateTime throws IllegalArgumentException for text that does not fit the
            // pattern, and that exception reaches the caller.
            DateTime dt = dateFormat.parseDateTime(formatedDate);


            // A midnight result moves one day forward, so "2099-12-31" gives 2100-01-01 00:00 and
            // the whole named day stays before the cut-off; an explicit "2099-12-31 00:00:00" is
            // moved too, since both look the same here.
            if (dt != null) {
                int hours = dt.getHourOfDay();
                int minutes = dt.getMinuteOfDay();
                int seconds = dt.getSecondOfMinute();

                if (hours == 0 && minutes == 0 && seconds == 0) { //Format without time UploadCutOffDate="2099-12-31 "
                    dt = dt.plusDays(1);// set the date one more day...
                }
            }

            return dt;
        }
        return null;
    }

    public void setAllow_mapping_messaging(boolean allow_mapping_messaging) {
        this.allow_mapping_messaging = allow_mapping_messaging;
    }

    public int getOrder_resources_count() {
        return order_resources_count;
    }

    public void setOrder_resources_count(int order_resources_count) {
        this.order_resources_count = order_resources_count;
    }

    /**
     * Reads the int set by setMessaging_feature as a boolean, true only for 1.
     */
    public boolean isMessaging_feature() {
        return messaging_feature == 1;
    }

    public void setMessaging_feature(int messaging_feature) {
        this.messaging_feature = messaging_feature;
    }

    public String getShow_screen() {
        return show_screen;
    }

    public void setShow_screen(String show_screen) {
        this.show_screen = show_screen;
    }
}
