/*
 * Holds one marketing course: id, title, picture, description, progress text and a list of
 * audience tags. It is Serializable but declares no serialVersionUID, so its stream id is computed
 * from the class shape, and adding or changing fields stops copies serialized before the change
 * from being read. Serialization also fails unless the personTags list and its elements are
 * serializable.
 */
package com.hc360.yellowpage.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：营销课程 实体类
 */

public class MarketingCourseEntity implements Serializable {
    //课程id
    private int courseId;
    //课程标题
    private String courseTitle;
    //课程图片
    private String coursePicture;
    //课程描述
    private String courseMessage;
    //学习进度
    private String courseProgress;
    //人群tag数组
    private List<PersonTagContact> personTags;

    public MarketingCourseEntity() {
    }

    /**
     * Sets only the four text fields; courseId stays 0 and personTags stays null, so callers must
     * set both or handle those defaults.
     */
    public MarketingCourseEntity(String courseTitle, String coursePicture, String courseMessage, String courseProgress) {
        this.courseTitle = courseTitle;
        this.coursePicture = coursePicture;
        this.courseMessage = courseMessage;
        this.courseProgress = courseProgress;

    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCoursePicture() {
        return coursePicture;
    }

    public String getCourseMessage() {
        return courseMessage;
    }

    public String getCourseProgress() {
        return courseProgress;
    }

    public List<PersonTagContact> getPersonTags() {
        return personTags;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCoursePicture(String coursePicture) {
        this.coursePicture = coursePicture;
    }

    public void setCourseMessage(String courseMessage) {
        this.courseMessage = courseMessage;
    }

    public void setCourseProgress(String courseProgress) {
        this.courseProgress = courseProgress;
    }

    public void setPersonTags(List<PersonTagContact> personTags) {
        this.personTags = personTags;
    }

    /**
     * Leaves out courseId, so two courses with equal text but different ids print the same;
     * personTags is rendered by the list's own toString.
     */
    @Override
    public String toString() {
        return "MarketingCourseEntity{" +
                "courseTitle='" + courseTitle + '\'' +
                ", coursePicture='" + coursePicture + '\'' +
                ", courseMessage='" + courseMessage + '\'' +
                ", courseProgress='" + courseProgress + '\'' +
                ", personTags=" + personTags +
                '}';
    }
}
