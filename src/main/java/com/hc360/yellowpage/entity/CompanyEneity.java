package com.hc360.yellowpage.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyEneity implements Serializable {
    private String introduce;
    private ArrayList<ProductInfoEneity> products;
    public String getIntroduce() { return introduce; }
    public ArrayList<ProductInfoEneity> getProducts() { return products; }

    public static class ProductInfoEneity implements Serializable {
        private int id;
        private String imageUrl;
        private String price;
        private String title;
        public int getId() { return id; }
        public String getImageUrl() { return imageUrl; }
        public String getPrice() { return price; }
        public String getTitle() { return title; }
    }
}
