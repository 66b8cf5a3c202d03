/*
 * Holds a date string with its timezone type and name, made Parcelable so it can be passed between
 * Android components. The Parcel constructor reads the three fields in the same order that
 * writeToParcel writes them.
 */
package com.pelbera.app_data;

import android.os.Parcel;
import android.os.Parcelable;

public class CreatedDate extends Base implements Parcelable {
    private String date;
    private int timezone_type;
    private String timezone;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public CreatedDate() {

    }




    /**
     * Reads must follow the write order of string, int, string; reordering either side shifts
     * values into the wrong fields.
     */
    protected CreatedDate(Parcel in) {
        date = in.readString();
        timezone_type = in.readInt();
        timezone = in.readString();
    }

    public static final Creator<CreatedDate> CREATOR = new Creator<CreatedDate>() {
        @Override
        public CreatedDate createFromParcel(Parcel in) {
            return new CreatedDate(in);
        }

        @Override
        public CreatedDate[] newArray(int size) {
            return new CreatedDate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
        parcel.writeInt(timezone_type);
        parcel.writeString(timezone);
    }
}
