/*
 * Represents one chat message: sender and receiver ids and names, the text, a nested CreatedDate,
 * read and unread counters, and a guid. It travels between Android components as a Parcelable.
 * Gson annotations map the JSON keys HasRead and MessageGroupID onto two of the fields. Two
 * methods turn the CreatedDate text into display strings: one shifts from UTC into the default
 * time zone, the other formats the time as stored. equals, compareTo and compare all work on ID
 * alone, so sorting is ascending by ID regardless of date.
 */
package com.pelbera.app_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MessageData extends Base implements Parcelable, Comparable, Comparator {
    @SerializedName("HasRead")
    private int HasRead;
    /**
     * The JSON key MessageGroupID lands in messageID, which is separate from ID; equality and
     * sorting use ID, not this field.
     */
    @SerializedName("MessageGroupID")
    private int messageID;
    private int ID;
    private String MessageText;
    private int SenderID = 0;
    private String Name;
    private String FirstName;
    private String LastName;
    private int ReceiverID;
    private CreatedDate CreatedDate;
    private int isSent = 0;
    private String SenderName;
    private String ReceiverName;
    private int messageUnreadCount = 0;
    /**
     * badgeCount is neither written to nor read from the parcel, so an instance rebuilt from a
     * Parcel always has 0 here.
     */
    private int badgeCount = 0;
    private String guid = "";



    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    /**
     * Two messages count as equal when their ID values match. Text, sender and date take no part,
     * so an edited copy with the same ID still matches.
     */
    @Override
    public boolean equals(Object obj) {
        MessageData md = (MessageData)obj;
        if(md != null)
        {
            String.valueOf(this.MessageText).trim();
            String.valueOf(md.MessageText).trim();
            return this.ID == md.ID;
        }
        else
        {
            return super.equals(obj);
        }
    }


    public CreatedDate getCreateDateTime() {
        return CreatedDate;
    }

    public void setCreatedDate(CreatedDate CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    /**
     * Builds an MM-dd-yyyy h:mma string from CreatedDate, read as UTC and shown in the default
     * time zone. Returns an empty string when CreatedDate is null.
     */
    public String getCreateDateTimeStr() {
        if(this.CreatedDate != null) {
            // No locale is set on this formatter, so its AM/PM marker follows the default locale,
            // unlike the one in getTimeStr.
            DateTimeFormatter fmt = DateTimeFormat.forPattern("MM-dd-yyyy h:mma");

            // Replacing the space with T gives the ISO form that the DateTime constructor parses,
            // and the zone argument reads the stored clock time as UTC.
            DateTime timeFixDefaultTimeZone = new DateTime(this.CreatedDate.getDate().replace(" ","T"), DateTimeZone.UTC);
            // Keeps the same clock fields but attaches the default zone, so the instant is now off
            // from the UTC one by exactly the zone offset.
            timeFixDefaultTimeZone = timeFixDefaultTimeZone.toLocalDateTime().toDateTime();

            // shift the time by the zone offset ("+HHmm" / "-HHmm") of the converted value
            DateTime timeRealTime = new DateTime(timeFixDefaultTimeZone);
            // The Z pattern prints a sign and four digits, so charAt(0) is the sign, characters
            // 1-2 are the hours and 3-4 the minutes. Example: a stored 10:00 UTC in a +0530
            // default zone is 10:00 local here, becomes 15:30 after the shift, and prints as
            // 3:30PM; an offset of -0800 takes 8 hours off instead.
            String offset = timeFixDefaultTimeZone.toString("Z");
            char mark = offset.charAt(0);
            int hours = Integer.parseInt(offset.substring(1,3));
            int minutes = Integer.parseInt(offset.substring(3,5));
            if(mark == '+')
            {
                timeRealTime = timeRealTime.plusHours(hours).plusMinutes(minutes);
            }
            else if(mark == '-')
            {
                timeRealTime = timeRealTime.minusHours(hours).minusMinutes(minutes);
            }

            return timeRealTime.toString(fmt);
        }else {
            return "";
        }
    }

    /**
     * Formats CreatedDate as h:mma without any zone shift, so text ending 14:05:00.000000 gives
     * 2:05PM. Returns an empty string when CreatedDate is null.
     */
    public String getTimeStr() {
        if(this.CreatedDate != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd H:mm:ss.SSSSSS").withLocale(Locale.US);
            // Text that does not fit the yyyy-MM-dd H:mm:ss.SSSSSS pattern makes parse throw
            // IllegalArgumentException.
            DateTime dt = DateTime.parse(this.CreatedDate.getDate(), fmt);

            // Locale.US keeps the AM/PM marker in English whatever the default locale is.
            fmt = DateTimeFormat.forPattern("h:mma").withLocale(Locale.US);
            return dt.toString(fmt);
        }else {
            return "";
        }
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getMessageText() {
        return MessageText;
    }

    public void setMessageText(String MessageText) {
        this.MessageText = MessageText;
    }

    public int getSenderID() {
        return SenderID;
    }

    public void setSenderID(int SenderID) {
        this.SenderID = SenderID;
    }

    public int getReceiverID() {
        return ReceiverID;
    }

    public void setReceiverID(int ReceiverID) {
        this.ReceiverID = ReceiverID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public int getIsSent() {
        return isSent;
    }

    public void setIsSent(int isSent) {
        this.isSent = isSent;
    }

    public MessageData()
    {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other moves every later value onto the wrong field.
     */
    private MessageData(Parcel in) {
        this.ID = in.readInt();
        this.MessageText = in.readString();
        this.SenderID = in.readInt();
        this.ReceiverID = in.readInt();
        this.Name = in.readString();
        this.FirstName = in.readString();
        this.LastName = in.readString();

        this.CreatedDate = in.readParcelable(CreatedDate.class.getClassLoader());
        this.isSent = in.readInt();

        this.SenderName = in.readString();
        this.ReceiverName = in.readString();

        this.messageUnreadCount = in.readInt();
        this.messageID  = in.readInt();
        this.HasRead  = in.readInt();
        this.guid = in.readString();
    }

    public static final Creator<MessageData> CREATOR = new Creator<MessageData>() {
        @Override
        public MessageData createFromParcel(Parcel source) {
            return new MessageData(source);
        }

        @Override
        public MessageData[] newArray(int size) {
            return new MessageData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is ID, MessageText, SenderID, ReceiverID, Name, FirstName, LastName,
     * CreatedDate, isSent, SenderName, ReceiverName, messageUnreadCount, messageID, HasRead, guid.
     * The private Parcel constructor depends on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeString(this.MessageText);
        dest.writeInt(this.SenderID);
        dest.writeInt(this.ReceiverID);
        dest.writeString(this.Name);
        dest.writeString(this.FirstName);
        dest.writeString(this.LastName);

        dest.writeParcelable(this.CreatedDate, flags);
        dest.writeInt(this.isSent);
        dest.writeString(this.SenderName);
        dest.writeString(this.ReceiverName);
        dest.writeInt(this.messageUnreadCount);
        dest.writeInt(this.messageID);
        dest.writeInt(this.HasRead);
        dest.writeString(this.guid);

    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public int getMessageUnreadCount() {
        return messageUnreadCount;
    }

    public void setMessageUnreadCount(int messageUnreadCount) {
        this.messageUnreadCount = messageUnreadCount;
    }

    public int getMessageID() {
        return messageID;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }

    public int getHasRead() {
        return HasRead;
    }

    public void setHasRead(int hasRead) {
        HasRead = hasRead;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }


    /**
     * Orders by ID ascending: ID 5 against ID 9 gives -1, 9 against 5 gives 1, and equal IDs give
     * 0. The argument is cast, so it must be a MessageData.
     */
    @Override
    public int compareTo(Object obj) {
        MessageData md = (MessageData)obj;

        if(this.getID() > md.getID()) {
            return 1;
        } else if(this.getID() < md.getID()) {
            return -1;
        } else
            return 0;
    }

    /**
     * Applies the same ID ordering to two given messages, so any instance can serve as the
     * Comparator when sorting a list; the instance's own fields play no part.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        MessageData md1 = (MessageData)lhs;
        MessageData md2 = (MessageData)rhs;
        if(md1.getID() > md2.getID()) {
            return 1;
        } else if(md1.getID() < md2.getID()) {
            return -1;
        } else
            return 0;
    }
}
