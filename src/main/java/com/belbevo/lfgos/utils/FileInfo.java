/*
 * A process-wide holder for one file's details (name, path, type, URL, data string and thumbnail),
 * reached through a lazily created singleton so that different screens read and write the same
 * values. clear resets every string to empty and the thumbnail to null.
 */
package com.belbevo.lfgos.utils;

import android.graphics.Bitmap;

public class FileInfo {
    private static FileInfo instance;
    private String fileName, filePath, fileType, fileUrl, fileData;
    private Bitmap thumbnail;

    private FileInfo() {
    }

    /**
     * The instance is created on the first call; the second null check inside the lock stops two
     * threads that passed the first check from creating two instances.
     */
    public static FileInfo getInstance() {
        if (instance == null) {
            synchronized (FileInfo.class){
                if (instance == null) {
                    instance = new FileInfo();
                }
            }
        }
        return instance;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getFileData() {
        return fileData;
    }

    /**
     * Strings are set to empty rather than null, so getters return "" after a clear.
     */
    public void clear() {
        setFileName("");
        setFileType("");
        setFileUrl("");
        setFilePath("");
        setFileData("");
        setThumbnail(null);
    }
}
