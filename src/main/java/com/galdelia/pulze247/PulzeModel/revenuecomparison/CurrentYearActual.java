/*
 * Holds one Amount and its CCYYMM value, both as strings, so callers must parse them before doing
 * arithmetic. Graph and RevenueGraph keep lists of these.
 */
package com.galdelia.pulze247.PulzeModel.revenuecomparison;

public class CurrentYearActual {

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
