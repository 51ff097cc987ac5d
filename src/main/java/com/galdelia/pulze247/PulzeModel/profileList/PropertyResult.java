/*
 * Bundles a list of PropertData with Description and Response strings. No field has a default, so
 * getData returns null until setData is called.
 */
package com.galdelia.pulze247.PulzeModel.profileList;

import java.util.ArrayList;

public class PropertyResult {
    private String Description;

    private ArrayList<PropertData> Data;

    private String Response;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public ArrayList<PropertData> getData() {
        return Data;
    }

    public void setData(ArrayList<PropertData> Data) {
        this.Data = Data;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }

    @Override
    public String toString() {
        // Each list element is printed through PropertData.toString.
        return "ClassPojo [Data = " + Data + ", Description = " + Description + ", Response = " + Response + "]";
    }
}
