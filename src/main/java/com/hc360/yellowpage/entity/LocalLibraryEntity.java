package com.hc360.yellowpage.entity;

import java.util.List;

public class LocalLibraryEntity {
    private String name;
    private List<String> numbers;
    private int type;
    public String getName() { return name; }
    public List<String> getNumbers() { return numbers; }
    public int getType() { return type; }
}
