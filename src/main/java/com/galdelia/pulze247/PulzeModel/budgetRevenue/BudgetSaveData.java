/*
 * Holds one row of a budget save: the twelve month strings and a Year, plus OutletCode, OutletName
 * and CurrencyCode strings. BudgetSaveResponse keeps a list of these rows, so each row names its
 * own outlet and currency instead of sharing one at the top level. Every field is a string set and
 * read through its accessor with no checks or conversion.
 */
package com.galdelia.pulze247.PulzeModel.budgetRevenue;

public class BudgetSaveData {


    /**
     * Fields are declared in no calendar order and are interleaved with the outlet and currency
     * fields; toString follows this same declared order.
     */
    private String OCT;

    private String DEC;

    private String OutletName;

    private String JAN;

    /**
     * OutletCode is stored per row, so a list may hold rows for different outlets; nothing here
     * checks that codes are distinct, so duplicates are kept as given.
     */
    private String OutletCode;

    private String SEP;

    private String AUG;

    private String MAR;

    /**
     * Currency is per row here, whereas Budget and BudgetMonth rows take theirs from the enclosing
     * data object's CurrencyCode.
     */
    private String CurrencyCode;

    private String NOV;

    private String APR;

    private String MAY;

    private String Year;

    private String JUL;

    private String JUN;

    private String FEB;

    public String getOCT ()
    {
        return OCT;
    }

    public void setOCT (String OCT)
    {
        this.OCT = OCT;
    }

    public String getDEC ()
    {
        return DEC;
    }

    public void setDEC (String DEC)
    {
        this.DEC = DEC;
    }

    public String getOutletName ()
    {
        return OutletName;
    }

    public void setOutletName (String OutletName)
    {
        this.OutletName = OutletName;
    }

    public String getJAN ()
    {
        return JAN;
    }

    public void setJAN (String JAN)
    {
        this.JAN = JAN;
    }

    public String getOutletCode ()
    {
        return OutletCode;
    }

    public void setOutletCode (String OutletCode)
    {
        this.OutletCode = OutletCode;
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

    public String getMAR ()
    {
        return MAR;
    }

    public void setMAR (String MAR)
    {
        this.MAR = MAR;
    }

    public String getCurrencyCode ()
    {
        return CurrencyCode;
    }

    public void setCurrencyCode (String CurrencyCode)
    {
        this.CurrencyCode = CurrencyCode;
    }

    public String getNOV ()
    {
        return NOV;
    }

    public void setNOV (String NOV)
    {
        this.NOV = NOV;
    }

    public String getAPR ()
    {
        return APR;
    }

    public void setAPR (String APR)
    {
        this.APR = APR;
    }

    public String getMAY ()
    {
        return MAY;
    }

    public void setMAY (String MAY)
    {
        this.MAY = MAY;
    }

    public String getYear ()
    {
        return Year;
    }

    public void setYear (String Year)
    {
        this.Year = Year;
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

    public String getFEB ()
    {
        return FEB;
    }

    public void setFEB (String FEB)
    {
        this.FEB = FEB;
    }

    @Override
    public String toString()
    {
        // Unset fields print as null; for example a row with only Year and JAN set shows OCT =
        // null, DEC = null, OutletName = null, then JAN with its value, and so on.
        return "ClassPojo [OCT = "+OCT+", DEC = "+DEC+", OutletName = "+OutletName+", JAN = "+JAN+", OutletCode = "+OutletCode+", SEP = "+SEP+", AUG = "+AUG+", MAR = "+MAR+", CurrencyCode = "+CurrencyCode+", NOV = "+NOV+", APR = "+APR+", MAY = "+MAY+", Year = "+Year+", JUL = "+JUL+", JUN = "+JUN+", FEB = "+FEB+"]";
    }
}
