/*
 * Wraps a list of RevenueData with Description and Response strings, the same shape PropertyResult
 * uses for PropertData. Unlike OfflinePropertyResult, it is not Parcelable. Data stays null until
 * setData runs.
 */
package com.galdelia.pulze247.PulzeModel.revenuecomparison;

import java.util.ArrayList;

public class RevenueResult {
    private ArrayList<RevenueData> Data;

    private String Description;

    private String Response;

    public ArrayList<RevenueData> getData() {
        return Data;
    }

    public void setData(ArrayList<RevenueData> Data) {
        this.Data = Data;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }

    @Override
    public String toString() {
        // Each RevenueData prints in full, including its nested RevenueGraph, so this string can
        // grow long.
        return "ClassPojo [Data = " + Data + ", Description = " + Description + ", Response = " + Response + "]";
    }
}
