package com.hc360.yellowpage.entity;

public class GradeEntity {
    private int id;
    private String name;
    public int getId() { return id; }
    public String getName() { return name; }
}
