/*
 * Mutable holder for two strings, update and ruleUrl, which are read and written only through
 * their plain getter and setter.
 */
package com.mirario.model;

public class AppUpdateInfo {
    private String update;
    private String ruleUrl;

    public String getUpdate() {
        return update;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }
}
