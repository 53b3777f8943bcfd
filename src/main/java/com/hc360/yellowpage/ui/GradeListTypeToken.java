/*
 * Gson type token for ArrayList<GradeEntity>; the subclass keeps the generic type, so fromJson can
 * build the typed list.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.GradeEntity;

import java.util.ArrayList;

class GradeListTypeToken extends TypeToken<ArrayList<GradeEntity>>{

	final GradeListListener parent;
	
	GradeListTypeToken(GradeListListener parent) {
		this.parent = parent;
	}

}
