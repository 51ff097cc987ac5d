/*
 * Describes one labelled entry: a LabelName and LabelValue pair with Dasboard and Show text and an
 * int Sequence, each stored and returned unchanged by its accessor pair.
 */
package com.galdelia.pulze247.PulzeModel.complimentary;

public class Data {
    private String Dasboard;

    private String LabelValue;

    /**
     * Show is text, not a boolean, and nothing here interprets its value.
     */
    private String Show;

    private String LabelName;

    /**
     * Sequence is a primitive int, so an instance whose setter never ran reports 0, not null;
     * nothing here orders entries by it.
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

    public void setSequence (int Sequence) {
        this.Sequence = Sequence;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Dasboard = "+Dasboard+", LabelValue = "+LabelValue+", Show = "+Show+", LabelName = "+LabelName+", Sequence = "+Sequence+"]";
    }
}
