/*
 * Wraps the gallery groups that Gson parses from the gallary_data key. Each ImageGalleryGroupData
 * is a Room entity holding one group's id, name, cover image, direct url and two image lists. The
 * outer class only carries the parsed list and is not stored itself.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.belbevo.lfgos.domains.ImageGalleryGridDomain;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryGroup {

    /**
     * The key is spelled gallary_data and must match the payload exactly; the field is null when
     * the key is absent.
     */
    @SerializedName("gallary_data")
    private List<ImageGalleryGroupData> galleryData;

    public List<ImageGalleryGroupData> getGalleryData() {
        return galleryData;
    }

    @Entity
    public static class ImageGalleryGroupData {

        /**
         * Kept as a string, so "07" and "7" are different ids to any equals check.
         */
        @SerializedName("groupid")
        private String groupId;

        /**
         * Local Room key set through setRowId; it is not read from JSON and not generated.
         */
        @PrimaryKey
        private int rowId;

        @SerializedName("group_image")
        private String groupImage;

        @SerializedName("group_name")
        private String groupName;

        /**
         * Both images and imageArray hold the same element type but come from different JSON keys,
         * images and image_array. Either one may be null when its key is missing.
         */
        @SerializedName("images")
        private ArrayList<ImageGalleryGridDomain> images;

        @SerializedName("image_array")
        private ArrayList<ImageGalleryGridDomain> imageArray;

        @SerializedName("image_direct_url")
        private String imageDirectUrl;

        public ArrayList<ImageGalleryGridDomain> getImages() {
            return images;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setImages(ArrayList<ImageGalleryGridDomain> images) {
            this.images = images;
        }

        public ArrayList<ImageGalleryGridDomain> getImageArray() {
            return imageArray;
        }

        public void setImageArray(ArrayList<ImageGalleryGridDomain> imageArray) {
            this.imageArray = imageArray;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupImage(String groupImage) {
            this.groupImage = groupImage;
        }

        public String getGroupImage() {
            return groupImage;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setImageDirectUrl(String imageDirectUrl) {
            this.imageDirectUrl = imageDirectUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getRowId() {
            return rowId;
        }

        public String getImageDirectUrl() {
            return imageDirectUrl;
        }
    }

}
