/*
 * A Parcelable record of one offline download, compared by book id and chapter range. The counters
 * start at zero; success only grows through successCountAdd, and getTotal returns whatever
 * setSaveCount stored.
 */
package com.jaltelio.novelmax.fontgetter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One offline download: a book's chapters from start to end, how many of them were queued and
 * how many were fetched.
 */
public class FontBean implements Parcelable {
    private String name;
    private String bookId;
    private String cover;
    private int start;
    private int end;
    private long date;
    private int saveCount;
    private int success;
    /**
     * Starts as true and crosses the parcel as the int 1 or 0.
     */
    private boolean right = true;

    public FontBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be added
     * at the same place in both methods.
     */
    protected FontBean(Parcel in) {
        name = in.readString();
        bookId = in.readString();
        cover = in.readString();
        start = in.readInt();
        end = in.readInt();
        date = in.readLong();
        saveCount = in.readInt();
        success = in.readInt();
        // Any nonzero int reads as true, which matches the 1 or 0 that is written.
        right = in.readInt() != 0;
    }

    /**
     * The Parcelable machinery uses this to rebuild beans from a parcel and to make typed arrays.
     */
    public static final Creator<FontBean> CREATOR = new Creator<FontBean>() {
        @Override
        public FontBean createFromParcel(Parcel in) {
            return new FontBean(in);
        }

        @Override
        public FontBean[] newArray(int size) {
            return new FontBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(bookId);
        dest.writeString(cover);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeLong(date);
        dest.writeInt(saveCount);
        dest.writeInt(success);
        dest.writeInt(right ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBookId() {
        return bookId;
    }

    /**
     * Sets bookId, which equals and hashCode both read. Changing it after the bean is in a hash
     * set leaves it under its old hash there.
     */
    public void setId(String bookId) {
        this.bookId = bookId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /** How many chapters were queued; the total the progress counts to. */
    public void setSaveCount(int saveCount) {
        this.saveCount = saveCount;
    }

    public int getTotal() {
        return saveCount;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    /**
     * Adds one to success; nothing here caps it at the total.
     */
    public void successCountAdd() {
        success++;
    }

    public int getSuccess() {
        return success;
    }

    /** The same book and chapters are the same download. */
    @Override
    public boolean equals(Object o) {
        // Name, cover, date and the counters are left out. So two downloads with the same book and
        // range are equal even when their progress differs, and a null bookId equals another null
        // one.
        if (!(o instanceof FontBean)) {
            return false;
        }
        FontBean other = (FontBean) o;
        return start == other.start && end == other.end && Objects.equals(bookId, other.bookId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal beans always share a hash.
        return Objects.hash(bookId, start, end);
    }
}
