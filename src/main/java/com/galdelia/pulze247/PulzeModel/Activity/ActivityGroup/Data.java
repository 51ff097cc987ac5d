/*
 * Holds one labelled entry, made of a label name and value, Dasboard and Show strings, and an int
 * Sequence, with no logic beyond storing and returning them.
 */
package com.galdelia.pulze247.PulzeModel.Activity.ActivityGroup;

public class Data
{
    private String Dasboard;

    private String LabelValue;

    private String Show;

    private String LabelName;

    /**
     * Sequence is an int here, so an unset entry reads as 0, while ActivityProperty and
     * ComplimentaryProperty keep Sequence as a String.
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
        // Null strings print as null, so a fresh instance gives ClassPojo [Dasboard = null,
        // LabelValue = null, Show = null, LabelName = null, Sequence = 0].
        return "ClassPojo [Dasboard = "+Dasboard+", LabelValue = "+LabelValue+", Show = "+Show+", LabelName = "+LabelName+", Sequence = "+Sequence+"]";
    }
}
