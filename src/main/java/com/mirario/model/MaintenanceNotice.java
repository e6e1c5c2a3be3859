/*
 * Carries a maintenance notice: a title, a YesNoFlag saying whether maintenance is on, and a URL
 * string.
 */
package com.mirario.model;

import com.mirario.enums.YesNoFlag;

public class MaintenanceNotice {
    private String title;
    private YesNoFlag isMaintan;
    private String maintanUrl;
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Null until set, so callers need a null check before comparing it with a YesNoFlag value.
     */
    public YesNoFlag getIsMaintan() {
        return isMaintan;
    }
    public void setIsMaintan(YesNoFlag isMaintan) {
        this.isMaintan = isMaintan;
    }
    public String getMaintanUrl() {
        return maintanUrl;
    }
    public void setMaintanUrl(String maintanUrl) {
        this.maintanUrl = maintanUrl;
    }
}
