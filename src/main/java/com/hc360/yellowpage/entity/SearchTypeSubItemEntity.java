/*
 * Serializable name, value and position strings, accessed directly as public fields.
 */
package com.hc360.yellowpage.entity;

import java.io.Serializable;

public class SearchTypeSubItemEntity implements Serializable {
	public String name;
	public String value;
	public String position;
	private static final long serialVersionUID = 1L;
}
