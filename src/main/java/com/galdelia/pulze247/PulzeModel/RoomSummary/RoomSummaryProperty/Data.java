/*
 * Groups room summary rows under one property: the property's CUSTCODE, name and city plus its
 * list of RoomSummaryProperty rows. A RoomSummaryPropRes carries a list of these, so a reply nests
 * reply, then property, then labelled rows.
 */
package com.galdelia.pulze247.PulzeModel.RoomSummary.RoomSummaryProperty;

import java.util.ArrayList;

public class Data
{
    private ArrayList<RoomSummaryProperty> RoomSummary;

    private String CUSTCODE;

    private String PropertyName;

    private String City;

    /**
     * Returns the stored list itself, so a caller that adds or removes rows changes this object's
     * contents.
     */
    public ArrayList<RoomSummaryProperty> getRoomSummary ()
    {
        return RoomSummary;
    }

    public void setRoomSummary (ArrayList<RoomSummaryProperty> RoomSummary)
    {
        this.RoomSummary = RoomSummary;
    }

    public String getCUSTCODE ()
    {
        return CUSTCODE;
    }

    public void setCUSTCODE (String CUSTCODE)
    {
        this.CUSTCODE = CUSTCODE;
    }

    public String getPropertyName ()
    {
        return PropertyName;
    }

    public void setPropertyName (String PropertyName)
    {
        this.PropertyName = PropertyName;
    }

    public String getCity ()
    {
        return City;
    }

    public void setCity (String City)
    {
        this.City = City;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [RoomSummary = "+RoomSummary+", CUSTCODE = "+CUSTCODE+", PropertyName = "+PropertyName+", City = "+City+"]";
    }
}
