/*
 * Holds a user's profile, contact details, school settings and session tokens as plain fields
 * behind getters and setters. Every String field starts as "", and the numeric and boolean fields
 * start at 0 or false, so a new User reads as empty rather than null until filled. Several getters
 * read one field under a second name: getId gives userId, getPhone and getPhoneNumber give
 * homePhone, getProfilePicPath gives photo, and getStateName and getCityName give state and city.
 * No serialVersionUID is declared, so if instances are kept in serialized form, adding or removing
 * fields changes Java's default one.
 */
package com.bradenor.dalbetro.db.bean;

import java.io.Serializable;

/**
 * The signed-in user, as Prefs keeps it and the sign-up, login and profile screens fill it.
 */
public class User implements Serializable {
    /**
     * Read by both getUserId and getId.
     */
    private long userId;
    /**
     * The "" defaults hold only until a setter stores another value; each setter stores its
     * argument as given, null included.
     */
    private String username = "";
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String mobile = "";
    /**
     * getPhone and getPhoneNumber both return this field, not mobile.
     */
    private String homePhone = "";
    private String address = "";
    private String city = "";
    private String state = "";
    private String country = "";
    private String zipCode = "";
    /**
     * A long whose unit this class does not fix; it is 0 until setExpiry is called.
     */
    private long expiry;
    private int level;
    private int role;
    private String school = "";
    private String grade = "";
    private String board = "";
    private String language = "";
    private String medium = "";
    /**
     * authToken, refreshToken and sessionId are stored and returned as given; this class neither
     * checks nor renews them.
     */
    private String authToken = "";
    private String refreshToken = "";
    private String sessionId = "";
    /**
     * false until setSubscribed(true) is called.
     */
    private boolean subscribed;
    /**
     * getProfilePicPath returns this same field.
     */
    private String photo = "";
    private String avatar = "";
    private String deviceId = "";
    private String referralCode = "";
    /**
     * Only read in this class, by getParentPhone; no method here sets it, so a new User returns
     * "".
     */
    private String parentPhone = "";

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public long getExpiry() {
        return expiry;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    /**
     * Same value as getUserId.
     */
    public long getId() {
        return userId;
    }

    public String getPhone() {
        return homePhone;
    }

    public String getPhoneNumber() {
        return homePhone;
    }

    public String getProfilePicPath() {
        return photo;
    }

    /**
     * Another name for state; getCityName below likewise returns city.
     */
    public String getStateName() {
        return state;
    }

    public String getCityName() {
        return city;
    }
}
