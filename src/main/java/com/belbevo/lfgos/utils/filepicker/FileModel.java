/*
 * Carries one file path across an Intent. writeToParcel writes the path as a single string and
 * CREATOR reads it back the same way, so the two must change together.
 */
package com.belbevo.lfgos.utils.filepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The file chosen in FilePickActivity, returned in the result extra "selectedFile".
 */
public class FileModel implements Parcelable {

    private final String path;

    public static final Creator<FileModel> CREATOR = new Creator<FileModel>() {
        @Override
        public FileModel createFromParcel(Parcel in) {
            return new FileModel(in.readString());
        }

        @Override
        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    };

    public FileModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the same path as getPath.
     */
    public String getFilePath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}
