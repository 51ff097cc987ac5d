/*
 * Holds eight String fields (ShowFlag, PageName, FieldName, ParentPage, UserID, DeviceID, OS and
 * AppVersion) and one int, Sequence. Its accessors store and return the values unchanged and
 * perform no checks.
 */
package com.galdelia.pulze247.PulzeModel.edit;

public class AddOrRemoveRes {
    private String ShowFlag;

    private String PageName;

    private String DeviceID;

    private String AppVersion;

    private String FieldName;

    private String OS;

    private String UserID;

    private String ParentPage;

    /**
     * Sequence is a primitive int, so it reads as 0 until it is set and can never be null, unlike
     * every other field in this class.
     */
    private int Sequence;

    public String getParentPage() {
        return ParentPage;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this prefix.
     * If the parameter were renamed to ParentPage, the line would assign the parameter to itself
     * and leave the field unchanged.
     */
    public void setParentPage(String parentPage) {
        ParentPage = parentPage;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public String getShowFlag() {
        return ShowFlag;
    }

    public void setShowFlag(String ShowFlag) {
        this.ShowFlag = ShowFlag;
    }

    public String getPageName() {
        return PageName;
    }

    public void setPageName(String PageName) {
        this.PageName = PageName;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String FieldName) {
        this.FieldName = FieldName;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    /**
     * ShowFlag prints under the text IOFlag, and ParentPage and Sequence do not appear in the
     * output.
     */
    @Override
    public String toString() {
        return "ClassPojo [IOFlag = " + ShowFlag + ", PageName = " + PageName + ", DeviceID = " + DeviceID + ", AppVersion = " + AppVersion + ", FieldName = " + FieldName + ", OS = " + OS + ", UserID = " + UserID + "]";
    }
}
