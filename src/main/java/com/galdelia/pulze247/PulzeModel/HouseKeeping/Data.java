/*
 * Holds one property's housekeeping record: PropertyName and City plus four groups, VACDTY,
 * VACCLN, OCCDTY and OCCCLN, each with a Name, a Value and a Show string. Every group follows the
 * same three-field pattern, and all fourteen fields are Strings that the accessors store and
 * return unchanged.
 */
package com.galdelia.pulze247.PulzeModel.HouseKeeping;

public class Data
{
    /**
     * The groups are declared interleaved rather than together, so VACDTYName pairs with
     * VACDTYValue and VACDTYShow further down; keep all three in step when adding or renaming a
     * group.
     */
    private String VACDTYName;

    private String OCCCLNName;

    private String PropertyName;

    /**
     * Value fields are Strings, so any count held here must be parsed before arithmetic, e.g.
     * Integer.parseInt("3") gives 3, and null or non-digit text throws NumberFormatException.
     */
    private String OCCCLNValue;

    private String OCCDTYValue;

    private String City;

    /**
     * Show fields are Strings too, so a test on them compares text; calling equals on the literal
     * returns false instead of throwing when the field is null.
     */
    private String VACCLNShow;

    private String OCCDTYShow;

    private String VACCLNValue;

    private String OCCCLNShow;

    private String OCCDTYName;

    private String VACCLNName;

    private String VACDTYShow;

    private String VACDTYValue;

    public String getVACDTYName ()
    {
        return VACDTYName;
    }

    public void setVACDTYName (String VACDTYName)
    {
        this.VACDTYName = VACDTYName;
    }

    public String getOCCCLNName ()
    {
        return OCCCLNName;
    }

    public void setOCCCLNName (String OCCCLNName)
    {
        this.OCCCLNName = OCCCLNName;
    }

    public String getPropertyName ()
    {
        return PropertyName;
    }

    public void setPropertyName (String PropertyName)
    {
        this.PropertyName = PropertyName;
    }

    public String getOCCCLNValue ()
    {
        return OCCCLNValue;
    }

    public void setOCCCLNValue (String OCCCLNValue)
    {
        this.OCCCLNValue = OCCCLNValue;
    }

    public String getOCCDTYValue ()
    {
        return OCCDTYValue;
    }

    public void setOCCDTYValue (String OCCDTYValue)
    {
        this.OCCDTYValue = OCCDTYValue;
    }

    public String getCity ()
    {
        return City;
    }

    public void setCity (String City)
    {
        this.City = City;
    }

    public String getVACCLNShow ()
    {
        return VACCLNShow;
    }

    public void setVACCLNShow (String VACCLNShow)
    {
        this.VACCLNShow = VACCLNShow;
    }

    public String getOCCDTYShow ()
    {
        return OCCDTYShow;
    }

    public void setOCCDTYShow (String OCCDTYShow)
    {
        this.OCCDTYShow = OCCDTYShow;
    }

    public String getVACCLNValue ()
    {
        return VACCLNValue;
    }

    public void setVACCLNValue (String VACCLNValue)
    {
        this.VACCLNValue = VACCLNValue;
    }

    public String getOCCCLNShow ()
    {
        return OCCCLNShow;
    }

    public void setOCCCLNShow (String OCCCLNShow)
    {
        this.OCCCLNShow = OCCCLNShow;
    }

    public String getOCCDTYName ()
    {
        return OCCDTYName;
    }

    public void setOCCDTYName (String OCCDTYName)
    {
        this.OCCDTYName = OCCDTYName;
    }

    public String getVACCLNName ()
    {
        return VACCLNName;
    }

    public void setVACCLNName (String VACCLNName)
    {
        this.VACCLNName = VACCLNName;
    }

    public String getVACDTYShow ()
    {
        return VACDTYShow;
    }

    public void setVACDTYShow (String VACDTYShow)
    {
        this.VACDTYShow = VACDTYShow;
    }

    public String getVACDTYValue ()
    {
        return VACDTYValue;
    }

    public void setVACDTYValue (String VACDTYValue)
    {
        this.VACDTYValue = VACDTYValue;
    }

    @Override
    public String toString()
    {
        // Prints all fourteen fields in declaration order, which mixes the four groups with
        // PropertyName and City, and a fresh instance prints null for each.
        return "ClassPojo [VACDTYName = "+VACDTYName+", OCCCLNName = "+OCCCLNName+", PropertyName = "+PropertyName+", OCCCLNValue = "+OCCCLNValue+", OCCDTYValue = "+OCCDTYValue+", City = "+City+", VACCLNShow = "+VACCLNShow+", OCCDTYShow = "+OCCDTYShow+", VACCLNValue = "+VACCLNValue+", OCCCLNShow = "+OCCCLNShow+", OCCDTYName = "+OCCDTYName+", VACCLNName = "+VACCLNName+", VACDTYShow = "+VACDTYShow+", VACDTYValue = "+VACDTYValue+"]";
    }
}
