/*
 * Describes one shown field: PageName, FIELDNAME, LabelValue, Show and Sequence strings plus a
 * Values array, all passed through the accessors unchanged. dashboardRes Data holds an array of
 * these.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class DashboardShow {
    private Values[] Values;

    private String PageName;

    private String LabelValue;

    private String FIELDNAME;

    private String Show;

    /**
     * Sequence is a String here, unlike the int in complimentary Data, so ordering by it compares
     * text: "10" sorts before "2" unless the caller parses it first.
     */
    private String Sequence;

    public Values[] getValues() {
        return Values;
    }

    /**
     * Assigns the parameter to the capitalised field directly; the lowercase parameter name keeps
     * it from shadowing the field.
     */
    public void setValues(Values[] values) {
        Values = values;
    }

    public String getPageName ()
    {
        return PageName;
    }

    public void setPageName (String PageName)
    {
        this.PageName = PageName;
    }

    public String getLabelValue ()
    {
        return LabelValue;
    }

    public void setLabelValue (String LabelValue)
    {
        this.LabelValue = LabelValue;
    }

    public String getFIELDNAME ()
    {
        return FIELDNAME;
    }

    public void setFIELDNAME (String FIELDNAME)
    {
        this.FIELDNAME = FIELDNAME;
    }

    public String getShow ()
    {
        return Show;
    }

    public void setShow (String Show)
    {
        this.Show = Show;
    }

    public String getSequence ()
    {
        return Sequence;
    }

    public void setSequence (String Sequence)
    {
        this.Sequence = Sequence;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Values = "+Values+", PageName = "+PageName+", LabelValue = "+LabelValue+", FIELDNAME = "+FIELDNAME+", Show = "+Show+", Sequence = "+Sequence+"]";
    }
}
