/*
 * Carries one property's housekeeping entry: customer code, property name, city and a list of
 * HouseKeepingProperty label rows, read and written only through plain getters and setters.
 * setHouseKeeping keeps the list it is given rather than a copy, so later changes to that list
 * show through getHouseKeeping.
 */
package com.galdelia.pulze247.PulzeModel.HouseKeeping.HouseJeepingProperty;

import java.util.ArrayList;

public class Data {
    private String CUSTCODE;
    private String PropertyName;
    private String City;
    private ArrayList<HouseKeepingProperty> HouseKeeping;

    /**
     * Null until a list is set.
     */
    public ArrayList<HouseKeepingProperty> getHouseKeeping() {

        return HouseKeeping;
    }

    public void setHouseKeeping(ArrayList<HouseKeepingProperty> houseKeeping) {
        HouseKeeping = houseKeeping;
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
        return "ClassPojo [HouseKeeping = "+ HouseKeeping+", CUSTCODE = "+CUSTCODE+", PropertyName = "+PropertyName+", City = "+City+"]";
    }
}
