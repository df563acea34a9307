package com.example.coloring_book.model;

import java.util.List;

/**
 * Inner classes are non-static, so each instance holds a reference to an enclosing ModelCategory.
 */
public class ModelCategory {

    @ma.b_2("data")
    public Data data;


    public class Category {
        @ma.b_2("category_id")
        public String categoryId;

        @ma.b_2("name")
        public String name;

        @ma.b_2("image")
        public String image;
    }

    public class Data {
        @ma.b_2("success")
        public int success;

        /**
         * Starts as null, so readers must handle null as well as an empty list.
         */
        @ma.b_2("category")
        public List<Category> category = null;
    }
}
