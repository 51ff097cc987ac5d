/*
 * Holds a reduced trend row of three Strings: it has CCYYMM, AMOUNT and REVENUECODE but no UNIT,
 * CurrencyCode or ACTUAL, unlike the day and month trend rows.
 */
package com.galdelia.pulze247.dataaudit.Model;

public class YearActualConTrend
{
    private String CCYYMM;

    private String AMOUNT;

    private String REVENUECODE;

    public String getCCYYMM ()
    {
        return CCYYMM;
    }

    public void setCCYYMM (String CCYYMM)
    {
        this.CCYYMM = CCYYMM;
    }

    public String getAMOUNT ()
    {
        return AMOUNT;
    }

    public void setAMOUNT (String AMOUNT)
    {
        this.AMOUNT = AMOUNT;
    }

    public String getREVENUECODE ()
    {
        return REVENUECODE;
    }

    public void setREVENUECODE (String REVENUECODE)
    {
        this.REVENUECODE = REVENUECODE;
    }

    @Override
    public String toString()
    {
        // Prints the three fields in declaration order, with null for any unset.
        return "ClassPojo [CCYYMM = "+CCYYMM+", AMOUNT = "+AMOUNT+", REVENUECODE = "+REVENUECODE+"]";
    }
}
