/*
 * Carries one property's house-use entry: customer code, property name, city and a list of
 * HouseUseProperty label rows. It has the same shape as the housekeeping Data class, though its
 * toString puts CUSTCODE first and the list second.
 */
package com.galdelia.pulze247.PulzeModel.HouseUse.HouseUseProperty;

import java.util.ArrayList;

public class Data {

    private String CUSTCODE;
    private ArrayList<HouseUseProperty> HouseUse;

    private String PropertyName;

    private String City;

    public String getCUSTCODE ()
    {
        return CUSTCODE;
    }

    public void setCUSTCODE (String CUSTCODE)
    {
        this.CUSTCODE = CUSTCODE;
    }
    public ArrayList<HouseUseProperty> getHouseUse() {
        return HouseUse;
    }

    /**
     * Stores the caller's list itself, so changes the caller makes afterwards are seen by
     * getHouseUse.
     */
    public void setHouseUse(ArrayList<HouseUseProperty> houseUse) {
        HouseUse = houseUse;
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
         return "ClassPojo [CUSTCODE = " + CUSTCODE+", HouseUse = "+ HouseUse+", PropertyName = "+PropertyName+", City = "+City+"]";
    }

}
