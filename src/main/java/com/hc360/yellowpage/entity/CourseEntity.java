/*
 * Describes one course: title, message, photo, a student count, progress text, a list of student
 * strings, a type code and a list of user beans. The count in sutdentNub is stored on its own, and
 * no setter keeps it in step with studentList or userList. toString prints every field except
 * userList.
 */
package com.hc360.yellowpage.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseEntity implements Serializable {

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSutdentNub() {
        return sutdentNub;
    }

    public String getProgress() {
        return progress;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this entity. It is
     * null until setStudentList is called.
     */
    public ArrayList<String> getStudentList() {
        return studentList;
    }

    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Set independently of studentList. For example, storing 3 after a two-element list leaves
     * both values exactly as given.
     */
    public void setSutdentNub(int sutdentNub) {
        this.sutdentNub = sutdentNub;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setStudentList(ArrayList<String> studentList) {
        this.studentList = studentList;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String title;
    private String message;
    private String photo;
    private int sutdentNub;
    private String progress;//课程进度
    private ArrayList<String> studentList;
    private int type;//课程类型

    @Override
    public String toString() {
        return "CourseEntity{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", photo='" + photo + '\'' +
                ", sutdentNub=" + sutdentNub +
                ", progress='" + progress + '\'' +
                ", studentList=" + studentList +
                ", type=" + type +
                '}';
    }
    /**
     * Stores the caller's list reference without copying it. The field is not part of toString
     * output.
     */
    public void setUserList(List<SpeakPersonEntity.UserListBean> userList) {
        this.userList = userList;
    }

    public List<SpeakPersonEntity.UserListBean> getUserList() {
        return userList;
    }

    private List<SpeakPersonEntity.UserListBean> userList;
}
