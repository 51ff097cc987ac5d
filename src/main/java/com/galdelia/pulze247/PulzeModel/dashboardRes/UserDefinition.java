/*
 * Holds four Strings (PageName, LabelValue, Show and LabelName) that are set and read through
 * plain accessors with no checks. toString prints them in declaration order.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class UserDefinition {
    /**
     * Every field starts as null until its setter runs, because the class has only the implicit
     * constructor and that sets no defaults.
     */
    private String PageName;

    private String LabelValue;

    private String Show;

    private String LabelName;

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

    public String getShow ()
    {
        return Show;
    }

    public void setShow (String Show)
    {
        this.Show = Show;
    }

    public String getLabelName ()
    {
        return LabelName;
    }

    public void setLabelName (String LabelName)
    {
        this.LabelName = LabelName;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [PageName = "+PageName+", LabelValue = "+LabelValue+", Show = "+Show+", LabelName = "+LabelName+"]";
    }
}
