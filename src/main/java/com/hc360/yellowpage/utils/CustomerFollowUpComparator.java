/*
 * Orders CustomerFollowUpEntity items by their pinYin key, with "@" before all others and "#"
 * after all others.
 */
package com.hc360.yellowpage.utils;

import com.hc360.yellowpage.entity.CustomerFollowUpEntity;

import java.util.Comparator;

public class CustomerFollowUpComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        CustomerFollowUpEntity customer1 = (CustomerFollowUpEntity) o1;
        CustomerFollowUpEntity customer2 = (CustomerFollowUpEntity) o2;
        return compareByPinYin(customer1, customer2);
    }

    /**
     * 根据pinyin排序
     */
    public int compareByPinYin(CustomerFollowUpEntity customer1, CustomerFollowUpEntity customer2) {
        int compareResult = 0;
        // Equality is tested first, so two "@" or two "#" entries compare as 0. Otherwise "li"
        // against "zhang", for example, uses String.compareTo and gives a negative value, putting
        // li first. getPinYin must not return null.
        if(customer1.getPinYin().equals(customer2.getPinYin())) {
            compareResult = 0;
        } else if(customer1.getPinYin().equals("@") || customer2.getPinYin().equals("#")) {
            compareResult = -1;
        } else if(customer1.getPinYin().equals("#") || customer2.getPinYin().equals("@")) {
            compareResult = 1;
        } else {
            compareResult = customer1.getPinYin().compareTo(customer2.getPinYin());
        }
        return compareResult;
    }

}
