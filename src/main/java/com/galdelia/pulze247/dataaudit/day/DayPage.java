package com.galdelia.pulze247.dataaudit.day;

/**
 * One revenue cell of the day, month and year pages: its name ("Budget", "Actual" or "Last
 * Actual"), value, currency and unit, and the revenue type it belongs to ("RS", "FNB" or "BNQ").
 */
public class DayPage {
    /**
     * Nothing in this class writes the fields, so each stays null until whatever creates the
     * object fills it.
     */
    private String name;
    private String value;
    private String currency;
    private String unit;
    private String type;

    public String getname() {
        return name;
    }

    public String getvalue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUnit() {
        return unit;
    }

    public String gettype() {
        return type;
    }
}
