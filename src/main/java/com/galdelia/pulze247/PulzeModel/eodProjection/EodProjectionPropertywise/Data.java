/*
 * Groups the projection rows for one entry keyed by CUSTCODE, together with PropertyName and City,
 * and holds those rows as a list of EODProjectionProperty objects. Each accessor reads or replaces
 * a field directly. The list is stored and returned by reference, not copied.
 */
package com.galdelia.pulze247.PulzeModel.eodProjection.EodProjectionPropertywise;

import java.util.ArrayList;

public class Data
{
    private String CUSTCODE;

    /**
     * This list is null until setEODProjection is called, so callers that iterate over it should
     * check for null first.
     */
    private ArrayList<EODProjectionProperty> EODProjection;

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

    public ArrayList<EODProjectionProperty> getEODProjection ()
    {
        return EODProjection;
    }

    public void setEODProjection (ArrayList<EODProjectionProperty> EODProjection)
    {
        this.EODProjection = EODProjection;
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
        return "ClassPojo [CUSTCODE = "+CUSTCODE+", EODProjection = "+EODProjection+", PropertyName = "+PropertyName+", City = "+City+"]";
    }
}
