/*
 * Holds one labelled value with its display flag, sequence, currency code and unit. Every field is
 * a String that starts null and is read or replaced only through plain accessors, with no checks
 * or conversion. toString gathers all seven fields into one bracketed line.
 */
package com.galdelia.pulze247.PulzeModel.eodProjection.EodProjectionGroup;

public class Data
{
    private String Dasboard;

    private String LabelValue;

    private String Show;

    private String LabelName;

    /**
     * Sequence and Show are Strings, not numbers or booleans, so callers must parse them; sorting
     * by the raw text puts "10" before "9".
     */
    private String Sequence;

    private String CurrencyCode;

    private String Unit;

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

    public String getSequence ()
    {
        return Sequence;
    }

    public void setSequence (String Sequence)
    {
        this.Sequence = Sequence;
    }

    public String getCurrencyCode ()
    {
        return CurrencyCode;
    }

    public void setCurrencyCode (String CurrencyCode)
    {
        this.CurrencyCode = CurrencyCode;
    }

    public String getUnit ()
    {
        return Unit;
    }

    public void setUnit (String Unit)
    {
        this.Unit = Unit;
    }

    @Override
    public String toString()
    {
        // Null fields appear as the text null, because string concatenation converts them that
        // way.
        return "ClassPojo [Dasboard = "+Dasboard+", LabelValue = "+LabelValue+", Show = "+Show+", LabelName = "+LabelName+", Sequence = "+Sequence+", CurrencyCode = "+CurrencyCode+", Unit = "+Unit+"]";
    }
}
