package com.hc360.yellowpage.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactsEntity implements Serializable {
    public boolean isEnterpriseUser;
    public boolean ischeck;
    public String main_area;
    private ArrayList<AddressEntity> addresses;
    private String birthday;
    private String company;
    private int contactId;
    private String dataId;
    private String displayName;
    private boolean haveWeixin;
    private boolean isStar;
    private String note;
    private ArrayList<NumberEntity> numbers;
    private String phoneNum;
    private String phoneNumberType;
    private String photoThumbnaillUri;
    private String pinyin;
    private String pinyinInitial;
    private String pinyinInitialKey;
    private String pinyinKey;
    private String sortLetters;
    private String title;
    private boolean myContact = true;
    private String department;
    private String formattedNumber;
    private boolean check;
    private String lookUpKey;
    public ArrayList<AddressEntity> getAddresses() { return addresses; }
    public void setAddresses(ArrayList<AddressEntity> addresses) { this.addresses = addresses; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public int getContactId() { return contactId; }
    public void setContactId(int contactId) { this.contactId = contactId; }
    public String getDataId() { return dataId; }
    public void setDataId(String dataId) { this.dataId = dataId; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public boolean getHaveWeixin() { return haveWeixin; }
    public void setHaveWeixin(boolean haveWeixin) { this.haveWeixin = haveWeixin; }
    public boolean getIsStar() { return isStar; }
    public void setIsStar(boolean isStar) { this.isStar = isStar; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public ArrayList<NumberEntity> getNumbers() { return numbers; }
    public void setNumbers(ArrayList<NumberEntity> numbers) { this.numbers = numbers; }
    public String getPhoneNum() { return phoneNum; }
    public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }
    public String getPhoneNumberType() { return phoneNumberType; }
    public void setPhoneNumberType(String phoneNumberType) { this.phoneNumberType = phoneNumberType; }
    public String getPhotoThumbnaillUri() { return photoThumbnaillUri; }
    public void setPhotoThumbnaillUri(String photoThumbnaillUri) { this.photoThumbnaillUri = photoThumbnaillUri; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getPinyinInitial() { return pinyinInitial; }
    public void setPinyinInitial(String pinyinInitial) { this.pinyinInitial = pinyinInitial; }
    public String getPinyinInitialKey() { return pinyinInitialKey; }
    public void setPinyinInitialKey(String pinyinInitialKey) { this.pinyinInitialKey = pinyinInitialKey; }
    public String getPinyinKey() { return pinyinKey; }
    public void setPinyinKey(String pinyinKey) { this.pinyinKey = pinyinKey; }
    public String getSortLetters() { return sortLetters; }
    public void setSortLetters(String sortLetters) { this.sortLetters = sortLetters; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isMyContact() { return myContact; }
    public void setMyContact(boolean myContact) { this.myContact = myContact; }
    public void setDepartment(String department) { this.department = department; }
    public void setFormattedNumber(String formattedNumber) { this.formattedNumber = formattedNumber; }
    public void setIscheck(boolean check) { this.ischeck = check; }
    public void setLookUpKey(String lookUpKey) { this.lookUpKey = lookUpKey; }
}
