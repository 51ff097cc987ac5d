/*
 * Holds one complimentary entry of a property, made of a label name and value, a Show string and a
 * Sequence, all kept as Strings with plain accessors; its fields match ActivityProperty one for
 * one.
 */
package com.galdelia.pulze247.PulzeModel.ComplimentaryProperty;

public class ComplimentaryProperty
{
    private String LabelValue;

    private String Show;

    private String LabelName;

    /**
     * Kept as text, so a numeric order needs Integer.parseInt, e.g. "2" to 2, which throws
     * NumberFormatException for null or non-digit text.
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
