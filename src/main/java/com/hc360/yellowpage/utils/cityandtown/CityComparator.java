/*
 * Orders city entries by the shortspell letter that CityListFragment assigns before sorting. "@"
 * goes first, "#" goes last, and all other letters follow String.compareTo, so the order is A to
 * Z.
 */
package com.hc360.yellowpage.utils.cityandtown;

import com.hc360.yellowpage.entity.ChoiceCityEnity;

import java.util.Comparator;

/**
 * 根据首字母实现排序
 *
 */
public class CityComparator implements Comparator {

	@Override
	public int compare(Object first, Object second) {
		ChoiceCityEnity.citylistEnity o1 = (ChoiceCityEnity.citylistEnity) first;
		ChoiceCityEnity.citylistEnity o2 = (ChoiceCityEnity.citylistEnity) second;
		return this.compareCities(o1, o2);
	}

	public int compareCities(ChoiceCityEnity.citylistEnity city1, ChoiceCityEnity.citylistEnity city2) {
		// sort by #
		if (city1.getShortspell().equals("@") || city2.getShortspell().equals("#")) return -1;
		if (city1.getShortspell().equals("#") || city2.getShortspell().equals("@")) return 1;
		return city1.getShortspell().compareTo(city2.getShortspell());
	}
}
