/*
 * Holds one activity entry of a property, made of a label name and value, a Show string and a
 * Sequence, all kept as Strings and stored and returned unchanged.
 */
package com.galdelia.pulze247.PulzeModel.Activity.ActivityProperty;

public class ActivityProperty
{
    private String LabelValue;

    private String Show;

    private String LabelName;

    /**
     * Sequence is a String, so sorting entries by it compares text, which puts "10" before "9";
     * parse it first for a numeric order.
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
