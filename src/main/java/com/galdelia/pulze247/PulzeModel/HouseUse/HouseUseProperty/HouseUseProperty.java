/*
 * Describes one label row of a house-use entry: its name, value, Show flag and Sequence, all
 * strings with no validation.
 */
package com.galdelia.pulze247.PulzeModel.HouseUse.HouseUseProperty;

public class HouseUseProperty {

    private String LabelValue;
    private String Show;
    private String LabelName;
    /**
     * Kept as text, so a numeric order needs parsing, because comparing as strings puts "10" ahead
     * of "9".
     */
    private String Sequence;

    /**
     * Explicit no-argument constructor; all fields stay null until their setters are called.
     */
    public HouseUseProperty() {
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
