/*
 * Holds one row of six Strings: TOTALREVENUE, CCYYMM, ROOMNIGHTS, STATUS, COMNAME and COMCODE.
 * Each is read and replaced through a plain accessor, and a Data object in this package holds
 * these rows in an array.
 */
package com.galdelia.pulze247.PulzeModel.noBusiness;

public class Corporate
{
    /**
     * TOTALREVENUE and ROOMNIGHTS are text, so sums or comparisons need parsing first; compared as
     * Strings, "900" sorts after "1000".
     */
    private String TOTALREVENUE;

    private String CCYYMM;

    private String ROOMNIGHTS;

    private String STATUS;

    private String COMNAME;

    private String COMCODE;

    public String getTOTALREVENUE ()
    {
        return TOTALREVENUE;
    }

    public void setTOTALREVENUE (String TOTALREVENUE)
    {
        this.TOTALREVENUE = TOTALREVENUE;
    }

    public String getCCYYMM ()
    {
        return CCYYMM;
    }

    public void setCCYYMM (String CCYYMM)
    {
        this.CCYYMM = CCYYMM;
    }

    public String getROOMNIGHTS ()
    {
        return ROOMNIGHTS;
    }

    public void setROOMNIGHTS (String ROOMNIGHTS)
    {
        this.ROOMNIGHTS = ROOMNIGHTS;
    }

    public String getSTATUS ()
    {
        return STATUS;
    }

    public void setSTATUS (String STATUS)
    {
        this.STATUS = STATUS;
    }

    public String getCOMNAME ()
    {
        return COMNAME;
    }

    public void setCOMNAME (String COMNAME)
    {
        this.COMNAME = COMNAME;
    }

    public String getCOMCODE ()
    {
        return COMCODE;
    }

    public void setCOMCODE (String COMCODE)
    {
        this.COMCODE = COMCODE;
    }

    @Override
    public String toString()
    {
        // Null fields print as null.
        return "ClassPojo [TOTALREVENUE = "+TOTALREVENUE+", CCYYMM = "+CCYYMM+", ROOMNIGHTS = "+ROOMNIGHTS+", STATUS = "+STATUS+", COMNAME = "+COMNAME+", COMCODE = "+COMCODE+"]";
    }
}
