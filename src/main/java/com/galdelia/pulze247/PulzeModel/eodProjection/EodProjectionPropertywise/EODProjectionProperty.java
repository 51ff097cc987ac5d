/*
 * Holds one labelled row within a projection list: label name and value, a currency code in
 * Curcode, Show, Sequence and Unit, all kept as Strings with no parsing or validation. It has the
 * same shape as the group-level Data class in the sibling package, except that the currency field
 * here is named Curcode rather than CurrencyCode and there is no Dasboard field.
 */
package com.galdelia.pulze247.PulzeModel.eodProjection.EodProjectionPropertywise;

public class EODProjectionProperty
{
    /**
     * LabelValue is text, so any arithmetic on it needs parsing and handling for values that
     * cannot be parsed.
     */
    private String LabelValue;

    private String Curcode;

    private String Show;

    private String LabelName;

    private String Sequence;

    private String Unit;

    public String getLabelValue ()
    {
        return LabelValue;
    }

    public void setLabelValue (String LabelValue)
    {
        this.LabelValue = LabelValue;
    }

    public String getCurcode ()
    {
        return Curcode;
    }

    public void setCurcode (String Curcode)
    {
        this.Curcode = Curcode;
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
        return "ClassPojo [LabelValue = "+LabelValue+", Curcode = "+Curcode+", Show = "+Show+", LabelName = "+LabelName+", Sequence = "+Sequence+", Unit = "+Unit+"]";
    }
}
