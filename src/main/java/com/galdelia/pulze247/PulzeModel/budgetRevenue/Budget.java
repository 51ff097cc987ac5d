/*
 * Holds one row of monthly budget figures: a Year string and twelve month strings, JAN through
 * DEC. BudgetRevenueData keeps a list of these rows. Values are stored exactly as given, so any
 * numeric parsing or currency handling, using the enclosing CurrencyCode, is left to the code that
 * reads them.
 */
package com.galdelia.pulze247.PulzeModel.budgetRevenue;

public class Budget
{
    /**
     * Months are declared out of calendar order; no code here depends on that order, and toString
     * prints them in this declared order.
     */
    private String NOV;
    private String OCT;
    private String MAY;
    private String APR;
    /**
     * Year is text like the months, so it is never range-checked or parsed here.
     */
    private String Year;
    private String DEC;
    private String JAN;
    private String JUL;
    private String JUN;
    private String SEP;
    private String AUG;
    private String FEB;
    private String MAR;

    public String getNOV ()
    {
        return NOV;
    }

    public void setNOV (String NOV)
    {
        this.NOV = NOV;
    }

    public String getOCT ()
    {
        return OCT;
    }

    public void setOCT (String OCT)
    {
        this.OCT = OCT;
    }

    public String getMAY ()
    {
        return MAY;
    }

    public void setMAY (String MAY)
    {
        this.MAY = MAY;
    }

    public String getAPR ()
    {
        return APR;
    }

    public void setAPR (String APR)
    {
        this.APR = APR;
    }

    public String getYear ()
    {
        return Year;
    }

    public void setYear (String Year)
    {
        this.Year = Year;
    }

    public String getDEC ()
    {
        return DEC;
    }

    public void setDEC (String DEC)
    {
        this.DEC = DEC;
    }

    public String getJAN ()
    {
        return JAN;
    }

    public void setJAN (String JAN)
    {
        this.JAN = JAN;
    }

    public String getJUL ()
    {
        return JUL;
    }

    public void setJUL (String JUL)
    {
        this.JUL = JUL;
    }

    public String getJUN ()
    {
        return JUN;
    }

    public void setJUN (String JUN)
    {
        this.JUN = JUN;
    }

    public String getSEP ()
    {
        return SEP;
    }

    public void setSEP (String SEP)
    {
        this.SEP = SEP;
    }

    public String getAUG ()
    {
        return AUG;
    }

    public void setAUG (String AUG)
    {
        this.AUG = AUG;
    }

    public String getFEB ()
    {
        return FEB;
    }

    public void setFEB (String FEB)
    {
        this.FEB = FEB;
    }

    public String getMAR ()
    {
        return MAR;
    }

    public void setMAR (String MAR)
    {
        this.MAR = MAR;
    }

    @Override
    public String toString()
    {
        // Unset fields print as null, so a row with only Year and JAN set shows NOV = null, OCT =
        // null and so on, with only those two carrying values.
        return "ClassPojo [NOV = "+NOV+", OCT = "+OCT+", MAY = "+MAY+", APR = "+APR+", Year = "+Year+", DEC = "+DEC+", JAN = "+JAN+", JUL = "+JUL+", JUN = "+JUN+", SEP = "+SEP+", AUG = "+AUG+", FEB = "+FEB+", MAR = "+MAR+"]";
    }
}
