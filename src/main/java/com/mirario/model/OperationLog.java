/*
 * Mutable record of one logged operation: its own id, a userId, an operation name and remarks, the
 * time as a java.util.Date, a projectType string and a recordId. Fields are set and read only
 * through plain accessors.
 */
package com.mirario.model;

import java.util.Date;

public class OperationLog {
    private int id;
    private int userId;
    private String opName;
    private String opRemarks;
    /**
     * Date is mutable, and the getter and setter hand over the same object, so changing a returned
     * Date changes this log's time too.
     */
    private Date opTime;
    private String projectType;
    private int recordId;

    public int getId() {
        return id;
    }

    public String getOpName() {
        return opName;
    }

    public String getOpRemarks() {
        return opRemarks;
    }

    public Date getOpTime() {
        return opTime;
    }

    public String getProjectType() {
        return projectType;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public void setOpRemarks(String opRemarks) {
        this.opRemarks = opRemarks;
    }

    public void setOpTime(Date opTime) {
        this.opTime = opTime;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
