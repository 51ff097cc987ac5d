/*
 * Plain data holder: a list of TableRevenueData entries, each carrying its own TablerData rows,
 * plus Description and Response strings. Getters and setters pass values straight through with no
 * checks.
 */
package com.galdelia.pulze247.PulzeModel.tabulerformat;

import java.util.ArrayList;

public class TableRevenue {


    private ArrayList<TableRevenueData> Data;
    private String Description;
    private String Response;


    public ArrayList<TableRevenueData> getData() {
        return Data;
    }

    public void setData(ArrayList<TableRevenueData> data) {
        Data = data;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; the list prints each entry through its own toString, nested
        // inside this text.
        return "ClassPojo [Data = " + Data + ", Description = " + Description + ", Response = " + Response + "]";
    }
}
