/*
 * Describes one label row of a housekeeping entry: its name, its value, a Show flag and a Sequence
 * position, all kept as strings with no parsing or checks.
 */
package com.galdelia.pulze247.PulzeModel.HouseKeeping.HouseJeepingProperty;

public class HouseKeepingProperty {
    private String LabelValue;

    private String Show;

    private String LabelName;

    /**
     * Held as a string, so sorting rows by it compares text: "10" sorts before "9" unless the
     * caller parses it first.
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
