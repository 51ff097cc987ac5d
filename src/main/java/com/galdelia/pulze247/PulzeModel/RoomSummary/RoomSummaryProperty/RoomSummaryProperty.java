/*
 * One labelled row inside a property summary: label name, label value, a show flag and a sequence,
 * all as strings set through accessors with no checks.
 */
package com.galdelia.pulze247.PulzeModel.RoomSummary.RoomSummaryProperty;

public class RoomSummaryProperty {
    private String LabelValue;

    private String Show;

    private String LabelName;

    /**
     * Stored as a String, unlike the int Sequence in the group Data row, so comparing two values
     * as strings orders them by characters, putting "10" before "9".
     */
    private String Sequence;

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
        return "ClassPojo [LabelValue = "+LabelValue+", Show = "+Show+", LabelName = "+LabelName+", Sequence = "+Sequence+"]";
    }
}
