/*
 * Raw Comparator ordering NameValuePair objects by name, ignoring case; values are not compared,
 * so equal names tie at 0, and non-pair arguments throw ClassCastException.
 */
package com.hc360.yellowpage.utils;

import java.util.Comparator;

import org.apache.http.NameValuePair;

final class NameValueComparator implements Comparator
{
    public int compare(final Object lhs, final Object rhs)
    {
        return compareNames(((NameValuePair) lhs), ((NameValuePair) rhs));
    }
    
    public int compareNames(final NameValuePair lhs, final NameValuePair rhs)
    {
        return lhs.getName().compareToIgnoreCase(rhs.getName());
    }
    
}
