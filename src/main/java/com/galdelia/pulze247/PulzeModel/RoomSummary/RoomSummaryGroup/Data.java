/*
 * Holds one labelled value row of a room summary group: a label name, its value, a show flag kept
 * as text, the Dasboard text and an integer sequence. Every field is set and read only through the
 * plain accessors, with no checks, so an unset string stays null.
 */
package com.galdelia.pulze247.PulzeModel.RoomSummary.RoomSummaryGroup;

import android.support.annotation.NonNull;

public class  Data implements Comparable{
    private String Dasboard;

    private String LabelValue;

    private String Show;

    private String LabelName;

    /**
     * Kept as an int, so a row whose sequence was never set reads as 0.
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

    @Override
    public int compareTo(@NonNull Object o) {
        return 0;
    }
}
