/*
 * Describes one remote font and its download state, and carries it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order: id,
 * desPath, the four qdFont strings, percent, then the two flags.
 */
package com.jaltelio.novelmax.fontgetter;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadFont implements Parcelable {
    /**
     * loadFt overwrites this with the FileDownloader id built from the URL and desPath.
     */
    public int id = 0;
    public String desPath;
    public String qdFontTarget;
    public String qdFontName;
    public String qdFontUrl;
    public String qdFontMb;

    public int percent;//进度
    public boolean isChecked;//是否选中
    public boolean isDownload;//是否下载

    public LoadFont(Parcel in) {
        id = in.readInt();
        desPath = in.readString();
        qdFontTarget = in.readString();
        qdFontName = in.readString();
        qdFontUrl = in.readString();
        qdFontMb = in.readString();
        percent = in.readInt();
        // Each boolean travels as one byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        isChecked = in.readByte() != 0;
        isDownload = in.readByte() != 0;
    }

    public static final Creator<LoadFont> CREATOR = new Creator<LoadFont>() {
        @Override
        public LoadFont createFromParcel(Parcel in) {
            return new LoadFont(in);
        }

        @Override
        public LoadFont[] newArray(int size) {
            return new LoadFont[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(desPath);
        dest.writeString(qdFontTarget);
        dest.writeString(qdFontName);
        dest.writeString(qdFontUrl);
        dest.writeString(qdFontMb);
        dest.writeInt(percent);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isDownload ? 1 : 0));
    }
}
