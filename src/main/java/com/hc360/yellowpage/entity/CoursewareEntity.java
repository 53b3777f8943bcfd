/*
 * Groups a courseware title with its label strings, photo strings and SoundFileEntity list. The
 * setters store the caller's lists and the getters return those same references, so edits made
 * through either side are shared. Each list stays null until its setter runs.
 */
package com.hc360.yellowpage.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CoursewareEntity implements Serializable {
    private String title;
    private ArrayList<String> labelList;
    private ArrayList<String> coursePhotoList;
    private ArrayList<SoundFileEntity> courseSoundsList;


    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabelList(ArrayList<String> labelList) {
        this.labelList = labelList;
    }

    public void setCoursePhotoList(ArrayList<String> coursePhotoList) {
        this.coursePhotoList = coursePhotoList;
    }

    public void setCourseSoundsList(ArrayList<SoundFileEntity> courseSoundsList) {
        this.courseSoundsList = courseSoundsList;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getLabelList() {
        return labelList;
    }

    public ArrayList<String> getCoursePhotoList() {
        return coursePhotoList;
    }

    public ArrayList<SoundFileEntity> getCourseSoundsList() {
        return courseSoundsList;
    }
}
