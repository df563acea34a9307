/*
 * Holds a parsed JSON category list for Gson. It has a data object with an integer success value
 * and a category array, and each item carries an id, a name and an image string. The list is null
 * when the response has no category key.
 */
package com.example.coloring_book.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelCategory {

    @SerializedName("data")
    public Data data;


    public class Category {
        @SerializedName("category_id")
        public String categoryId;

        @SerializedName("name")
        public String name;

        @SerializedName("image")
        public String image;
    }

    public class Data {
        @SerializedName("success")
        public int success;

        @SerializedName("category")
        public List<Category> category = null;
    }
}
