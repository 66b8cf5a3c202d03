/*
 * Parcelable holder for a date string with its timezone type and timezone name. It has no setters,
 * so instances are only read after being filled or rebuilt from a parcel.
 */
package com.pelbera.app_data;

import android.os.Parcel;
import android.os.Parcelable;

public class UTCDate extends Base implements Parcelable {

    private String date;
    private int timezone_type;
    private String timezone;

    public UTCDate() {

    }

    /**
     * Reads a string, an int and a string in the same order writeToParcel writes them, so any
     * field change must touch both methods.
     */
    protected UTCDate(Parcel in) {
        date = in.readString();
        timezone_type = in.readInt();
        timezone = in.readString();
    }

    /**
     * Android uses this creator to rebuild UTCDate objects and arrays from a parcel.
     */
    public static final Creator<UTCDate> CREATOR = new Creator<UTCDate>() {
        @Override
        public UTCDate createFromParcel(Parcel in) {
            return new UTCDate(in);
        }

        @Override
        public UTCDate[] newArray(int size) {
            return new UTCDate[size];
        }
    };

    public String getDate() {
        return date;
    }

    public int getTimezone_type() {
        return timezone_type;
    }

    public String getTimezone() {
        return timezone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeInt(timezone_type);
        dest.writeString(timezone);
    }
}
