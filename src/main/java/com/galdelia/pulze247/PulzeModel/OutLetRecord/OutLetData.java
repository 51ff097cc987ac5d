/*
 * Pairs an outlet code with its description as two strings, with plain accessors and no checks;
 * OutLetResult holds a list of these.
 */
package com.galdelia.pulze247.PulzeModel.OutLetRecord;

public class OutLetData
{
    private String DESCRIPTION;

    private String OUTLETCODE;

    public String getDESCRIPTION () {
        return DESCRIPTION;
    }

    public void setDESCRIPTION (String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getOUTLETCODE () {
        return OUTLETCODE;
    }

    public void setOUTLETCODE (String OUTLETCODE) {
        this.OUTLETCODE = OUTLETCODE;
    }

    @Override
    public String toString() {
        return "ClassPojo [DESCRIPTION = "+DESCRIPTION+", OUTLETCODE = "+OUTLETCODE+"]";
    }
}
