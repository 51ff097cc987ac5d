/*
 * Holds one group entry for house use: label name and value, Show and Dasboard strings, and an
 * integer Sequence, each exposed by a plain getter and setter.
 */
package com.galdelia.pulze247.PulzeModel.HouseUse.HouseUseGroup;

public class Data
{
    private String LabelValue;

    private String Dasboard;

    private String Show;

    private String LabelName;

    /**
     * Unlike the String Sequence in the property classes, this is an int, so an entry whose
     * sequence was never set reads back as 0 rather than null.
     */
    private int Sequence;

    public String getDasboard ()
    {
        return Dasboard;
    }

    public void setDasboard (String Dasboard)
    {
        this.Dasboard = Dasboard;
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

    public int getSequence ()
    {
        return Sequence;
    }

    public void setSequence (int Sequence)
    {
        this.Sequence = Sequence;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Dasboard = "+Dasboard+", LabelValue = "+LabelValue+", Show = "+Show+", LabelName = "+LabelName+", Sequence = "+Sequence+"]";
    }
}
