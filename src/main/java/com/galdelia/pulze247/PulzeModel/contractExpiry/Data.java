/*
 * Groups the Corporate rows under one entry with PROPERTYNAME, CUSTCODE and CITY.
 * ContractExpiryRes holds an array of these, so a reply nests as ContractExpiryRes, then Data,
 * then Corporate.
 */
package com.galdelia.pulze247.PulzeModel.contractExpiry;

public class Data {
    /**
     * The field and its type share the name Corporate; Java reads it as the class in type
     * positions and as this field in expressions.
     */
    private Corporate[] Corporate;

    private String PROPERTYNAME;

    private String CUSTCODE;

    private String CITY;

    public Corporate[] getCorporate ()
    {
        return Corporate;
    }

    public void setCorporate (Corporate[] Corporate)
    {
        this.Corporate = Corporate;
    }

    public String getPROPERTYNAME ()
    {
        return PROPERTYNAME;
    }

    public void setPROPERTYNAME (String PROPERTYNAME)
    {
        this.PROPERTYNAME = PROPERTYNAME;
    }

    public String getCUSTCODE ()
    {
        return CUSTCODE;
    }

    public void setCUSTCODE (String CUSTCODE)
    {
        this.CUSTCODE = CUSTCODE;
    }

    public String getCITY ()
    {
        return CITY;
    }

    public void setCITY (String CITY)
    {
        this.CITY = CITY;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Corporate = "+Corporate+", PROPERTYNAME = "+PROPERTYNAME+", CUSTCODE = "+CUSTCODE+", CITY = "+CITY+"]";
    }
}
