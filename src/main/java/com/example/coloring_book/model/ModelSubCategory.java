package com.example.coloring_book.model;

import java.util.List;

public class ModelSubCategory {

    @ma.b_2("data")
    public Data data;


    /**
     * Non-static inner class, so each Data holds a reference to its enclosing ModelSubCategory.
     */
    public class Data {
        @ma.b_2("success")
        public int success;

        /**
         * Starts as null, so readers must handle a null list as well as an empty one.
         */
        @ma.b_2("images")
        public List<Image> images = null;

    }

    public class Image {
        @ma.b_2("category_id")
        public String categoryId;

        @ma.b_2("image_id")
        public String imageId;

        @ma.b_2("name")
        public String name;

        @ma.b_2("image")
        public String image;
    }
}
