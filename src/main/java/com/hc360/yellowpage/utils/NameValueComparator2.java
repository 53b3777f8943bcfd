/*
 * Orders NameValuePair objects by name, ignoring case. compare casts its raw arguments, so
 * anything else throws ClassCastException.
 */
package com.hc360.yellowpage.utils;

import java.util.Comparator;

import org.apache.http.NameValuePair;

final class NameValueComparator2 implements Comparator {
	public NameValueComparator2() {
	}

	public int compare(Object first, Object second) {
		return compareNames((NameValuePair) first, (NameValuePair) second);
	}

	public int compareNames(NameValuePair first,
			NameValuePair second) {
		return first.getName().compareToIgnoreCase(
				second.getName());
	}
}
