/*
 * Volley listener that parses a JSON array of grades into the edit activity's grades list and
 * appends each grade's name to gradeNames. Any parse or iteration failure is caught and printed.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.GradeEntity;

import java.lang.reflect.Type;

class GradeListListener implements Response.Listener {

	final CourseManagerEditActivity activity;

	GradeListListener(CourseManagerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleGradeList((String) response);
	}

	public void handleGradeList(String response) {
		try {
			Gson gson = new Gson();
			Type listType = new GradeListTypeToken(this).getType();
			activity.grades = gson.fromJson(response, listType);
			for (GradeEntity grade : activity.grades) {
				// Names are appended in list order, so index i of gradeNames matches grades.get(i)
				// as long as gradeNames started empty.
				activity.gradeNames.add(grade.getName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
