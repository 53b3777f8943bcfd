/*
 * Gson type token for ArrayList<String>, used to parse the array of image addresses returned after
 * upload.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>>{

	final CourseImageListListener parent;
	
	StringListTypeToken(CourseImageListListener parent) {
		this.parent = parent;
	}

}
