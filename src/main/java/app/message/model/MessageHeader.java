/*
 * Carries a message's id, subject and date, and lets Android pass it between components as a
 * Parcel. writeToParcel and the Parcel constructor work as a pair: the constructor must read the
 * fields in exactly the order they were written, and CREATOR is what the platform calls to rebuild
 * instances.
 */
package app.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class MessageHeader implements Parcelable {

    private Date date;
    private String id;
    private String subject;

    public MessageHeader(String id, String subject, Date date) {
        this.id = id;
        this.subject = subject;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(subject);
        // A null date is written as -1 so the reading constructor can restore null; any other date
        // keeps its epoch milliseconds.
        dest.writeLong(date != null ? date.getTime() : -1);
    }

    protected MessageHeader(Parcel in) {
        this.id = in.readString();
        this.subject = in.readString();
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
    }

    public static final Creator<MessageHeader> CREATOR = new Creator<MessageHeader>() {
        @Override
        public MessageHeader createFromParcel(Parcel source) {
            return new MessageHeader(source);
        }

        @Override
        public MessageHeader[] newArray(int size) {
            return new MessageHeader[size];
        }
    };
}
