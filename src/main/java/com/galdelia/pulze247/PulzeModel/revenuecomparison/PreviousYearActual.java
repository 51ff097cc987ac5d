/*
 * Holds one previous-year Amount with its CCYYMM value as strings, the counterpart to
 * CurrentYearActual.
 */
package com.galdelia.pulze247.PulzeModel.revenuecomparison;

public class PreviousYearActual {

    private String Amount;
    private String CCYYMM;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getCCYYMM() {
        return CCYYMM;
    }

    public void setCCYYMM(String CCYYMM) {
        this.CCYYMM = CCYYMM;
    }

    @Override
    public String toString() {
        return "ClassPojo [Amount = " + Amount + ", CCYYMM = " + CCYYMM + "]";
    }
}
