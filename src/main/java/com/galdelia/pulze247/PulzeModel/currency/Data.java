/*
 * Holds a single CURCOD string for one entry of CurrencyRes's array, with no check on its form.
 */
package com.galdelia.pulze247.PulzeModel.currency;

public class Data {
    private String CURCOD;

    public String getCURCOD ()
    {
        return CURCOD;
    }

    public void setCURCOD (String CURCOD)
    {
        this.CURCOD = CURCOD;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [CURCOD = "+CURCOD+"]";
    }
}
