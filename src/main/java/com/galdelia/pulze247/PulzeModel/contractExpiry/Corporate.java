/*
 * Carries one row of text fields, among them COMPANYNAME, STATUS, STATUSCODE, EXPIRYDATE and
 * TOTALDAY, each kept as given and returned by its getter; contractExpiry's Data holds an array of
 * these.
 */
package com.galdelia.pulze247.PulzeModel.contractExpiry;

public class Corporate {
    private String TRFTBL;

    /**
     * TOTALDAY is kept as a String and nothing here parses it, so a caller that needs a number
     * must convert it, for example "30" to 30, and must handle null or non-numeric text.
     */
    private String TOTALDAY;

    /**
     * ROWNUMBER is also text, so sorting on it as a string puts "10" before "9".
     */
    private String ROWNUMBER;

    private String COMPANYNAME;

    private String DESCRP;

    private String STATUSCODE;

    private String STATUS;

    /**
     * EXPIRYDATE is stored as raw text with no date parsing or format check.
     */
    private String EXPIRYDATE;

    public String getTRFTBL ()
    {
        return TRFTBL;
    }

    public void setTRFTBL (String TRFTBL)
    {
        this.TRFTBL = TRFTBL;
    }

    public String getTOTALDAY ()
    {
        return TOTALDAY;
    }

    public void setTOTALDAY (String TOTALDAY)
    {
        this.TOTALDAY = TOTALDAY;
    }

    public String getROWNUMBER ()
    {
        return ROWNUMBER;
    }

    public void setROWNUMBER (String ROWNUMBER)
    {
        this.ROWNUMBER = ROWNUMBER;
    }

    public String getCOMPANYNAME ()
    {
        return COMPANYNAME;
    }

    public void setCOMPANYNAME (String COMPANYNAME)
    {
        this.COMPANYNAME = COMPANYNAME;
    }

    public String getDESCRP ()
    {
        return DESCRP;
    }

    public void setDESCRP (String DESCRP)
    {
        this.DESCRP = DESCRP;
    }

    public String getSTATUSCODE ()
    {
        return STATUSCODE;
    }

    public void setSTATUSCODE (String STATUSCODE)
    {
        this.STATUSCODE = STATUSCODE;
    }

    public String getSTATUS ()
    {
        return STATUS;
    }

    public void setSTATUS (String STATUS)
    {
        this.STATUS = STATUS;
    }

    public String getEXPIRYDATE ()
    {
        return EXPIRYDATE;
    }

    public void setEXPIRYDATE (String EXPIRYDATE)
    {
        this.EXPIRYDATE = EXPIRYDATE;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [TRFTBL = "+TRFTBL+", TOTALDAY = "+TOTALDAY+", ROWNUMBER = "+ROWNUMBER+", COMPANYNAME = "+COMPANYNAME+", DESCRP = "+DESCRP+", STATUSCODE = "+STATUSCODE+", STATUS = "+STATUS+", EXPIRYDATE = "+EXPIRYDATE+"]";
    }
}
