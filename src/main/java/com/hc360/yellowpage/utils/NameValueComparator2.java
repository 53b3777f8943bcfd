package com.hc360.yellowpage.utils;

import java.util.Comparator;

import org.apache.http.NameValuePair;

/**
 * Orders NameValuePairs by name, ignoring case. Values are ignored, so pairs with equal names
 * compare as equal. Arguments of any other type throw ClassCastException.
 */
final class NameValueComparator2 implements Comparator {
	public NameValueComparator2() {
	}

	public int compare(Object obj, Object obj1) {
		return compareNames((NameValuePair) obj, (NameValuePair) obj1);
	}

	public int compareNames(NameValuePair namevaluepair,
			NameValuePair namevaluepair1) {
		return namevaluepair.getName().compareToIgnoreCase(
				namevaluepair1.getName());
	}
}
