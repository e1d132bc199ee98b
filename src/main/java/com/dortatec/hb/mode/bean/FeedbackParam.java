/*
 * Carries one feedback submission: a category, the message content, and two contact fields, email
 * and phone. Every field is a plain string with no check here, so empty or null values go out as
 * the caller set them.
 */
package com.dortatec.hb.mode.bean;

/**
 * Request body for a feedback.
 */
public class FeedbackParam {
    private String category;
    private String content;
    /**
     * Nothing in this class requires email or phone to be set.
     */
    private String email;
    private String phone;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "FeedbackParam{" +
                "category='" + category + '\'' +
                ", content='" + content + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
