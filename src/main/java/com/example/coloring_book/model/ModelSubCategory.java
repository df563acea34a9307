/*
 * Holds a parsed JSON image list for Gson. It has a data object with an integer success value and
 * an images array. Each image gives its category id, its own id, a name and an image string.
 */
package com.example.coloring_book.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSubCategory {

    @SerializedName("data")
    public Data data;


    public class Data {
        @SerializedName("success")
        public int success;

        @SerializedName("images")
        public List<Image> images = null;

    }

    public class Image {
        @SerializedName("category_id")
        public String categoryId;

        @SerializedName("image_id")
        public String imageId;

        @SerializedName("name")
        public String name;

        @SerializedName("image")
        public String image;
    }
}
