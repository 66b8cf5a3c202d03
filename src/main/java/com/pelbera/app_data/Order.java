/*
 * Holds an order's id, barcode, number, group name, two username and password pairs, a reference
 * id, and an upload cut-off kept as text. Besides plain accessors, getDateUploadCutOffParsed turns
 * that text into a Joda DateTime. It normalises the spacing, parses with a fixed US-locale pattern
 * in the default zone, and pushes an exact midnight to the next day. It returns null when the
 * cut-off text is null or empty.
 */
package com.pelbera.app_data;

import android.util.Log;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Order extends Base {
    private int id ;
    private String barcode;
    private String order_number;
    private String group_name;
    private String username;
    private String password;
    private String photo_admin_username;
    private String photo_admin_password;
    private String upload_cut_off_date;
    private String firebase_reference_id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoto_admin_username() {
        return photo_admin_username;
    }

    public void setPhoto_admin_username(String photo_admin_username) {
        this.photo_admin_username = photo_admin_username;
    }

    public String getPhoto_admin_password() {
        return photo_admin_password;
    }

    public void setPhoto_admin_password(String photo_admin_password) {
        this.photo_admin_password = photo_admin_password;
    }

    public String getUpload_cut_off_date() {
        return upload_cut_off_date;
    }

    public void setUpload_cut_off_date(String upload_cut_off_date) {
        this.upload_cut_off_date = upload_cut_off_date;
    }

    public String getFirebase_reference_id() {
        return firebase_reference_id;
    }

    public void setFirebase_reference_id(String firebase_reference_id) {
        this.firebase_reference_id = firebase_reference_id;
    }

    public DateTime getDateUploadCutOffParsed() {
        if(this.upload_cut_off_date != null && !this.upload_cut_off_date.isEmpty()) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("MMM dd yyyy h:mma").withLocale(Locale.US);
            String tmpStr = "";
            // collapse repeated spaces between the date parts
            String[] tmpStrArray = upload_cut_off_date.split(" ");
            StringBuilder formated = new StringBuilder();
            // Splitting on a single space leaves empty pieces wherever spaces repeat. Those pieces
            // are dropped, and each kept piece is followed by one space.
            for(String s: tmpStrArray){
                if(s.trim().length()>0){
                    formated.append(s).append(" ");
                }
            }
            tmpStr = formated.toString();
            // Cuts the final trailing space so the text lines up with the MMM dd yyyy h:mma
            // pattern. Example: parts separated by two spaces come out joined by single spaces,
            // with nothing at the end.
            tmpStr = tmpStr.substring(0,tmpStr.lastIndexOf(" "));
            // Logs the normalised text at error level under the tag FormatedDate.
            Log.e("FormatedDate",tmpStr);
            // The formatter has no zone, so the text is read in the default time zone. Text that
            // does not fit the pattern makes parseDateTime throw IllegalArgumentException.
            DateTime dt =  fmt.parseDateTime(tmpStr);
            if(dt != null)
            {
                int hours = dt.getHourOfDay();
                // getMinuteOfDay counts minutes since midnight, so once the hour is 0 it is 0 only
                // at 00:00.
                int minutes = dt.getMinuteOfDay();
                int seconds = dt.getSecondOfMinute();

                // a cut-off at midnight is moved to the next day
                if(hours == 0 && minutes == 0 && seconds == 0)
                {
                    // Example: a cut-off written as 12:00AM parses to 00:00:00 and becomes 00:00
                    // of the following day, while 12:01AM stays unchanged.
                    dt = dt.plusDays(1);
                }

            }
             return dt;
        }
        return null;
    }
}
