/*
 * Holds 33 String fields for one element of the Data array in EodProjectionRes, each with a getter
 * and a setter that store and return the value unchanged. Most fields come in Name, Value and Show
 * sets that share a prefix: MinNgt, MaxNgt, TotRev, NoShow, Fits, Formula, AvgRev, MaxPer and
 * Groups. TotRev and AvgRev also have Cur and Unit fields, and PropertyName and City stand alone.
 * Nothing is parsed, validated or computed, so every value stays text and an unset field reads as
 * null.
 */
package com.galdelia.pulze247.PulzeModel.eodProjection;

public class Data {
    /**
     * AvgRevCur, AvgRevUnit, TotRevCur and TotRevUnit are the only Cur and Unit fields; the other
     * seven sets carry just Name, Value and Show.
     */
    private String AvgRevCur;

    /**
     * The declaration order mixes the sets. For example, the MinNgt set is split between this
     * field and MinNgtName and MinNgtValue much further down, so search by prefix when changing a
     * set.
     */
    private String MinNgtShow;

    private String MaxNgtShow;

    private String TotRevShow;

    private String MaxNgtName;

    private String TotRevName;

    /**
     * NoShowName, NoShowValue and NoShowShow form one set, and the Show member of that set is
     * named NoShowShow.
     */
    private String NoShowName;

    private String FitsName;

    /**
     * FitsValue, like every Value field, is a String, so reading it as a number means parsing it
     * where it is used.
     */
    private String FitsValue;

    private String FormulaName;

    /**
     * FormulaValue is stored exactly as given; this class never evaluates it or checks it against
     * any other field.
     */
    private String FormulaValue;

    private String AvgRevName;

    private String FitsShow;

    private String AvgRevUnit;

    private String MaxNgtValue;

    private String TotRevValue;

    private String NoShowShow;

    private String GroupsName;

    private String TotRevUnit;

    private String AvgRevValue;

    private String MinNgtName;

    /**
     * With TotRevCur, the TotRev prefix has five fields (Name, Value, Show, Cur and Unit), the
     * same count as AvgRev.
     */
    private String TotRevCur;

    /**
     * In the Groups set, the field, getter and setter for this member are spelled GroupShow,
     * without the s, while its partners are GroupsName and GroupsValue.
     */
    private String GroupShow;

    private String MaxPerShow;

    /**
     * PropertyName and City have no Value or Show partners.
     */
    private String PropertyName;

    private String City;

    private String GroupsValue;

    private String MinNgtValue;

    private String NoShowValue;

    private String MaxPerName;

    private String FormulaShow;

    private String AvgRevShow;

    /**
     * MaxPerValue is the last field declared, and toString follows declaration order, so it prints
     * last.
     */
    private String MaxPerValue;

    public String getAvgRevCur() {
        return AvgRevCur;
    }

    public void setAvgRevCur(String AvgRevCur) {
        this.AvgRevCur = AvgRevCur;
    }

    public String getMinNgtShow() {
        return MinNgtShow;
    }

    public void setMinNgtShow(String MinNgtShow) {
        this.MinNgtShow = MinNgtShow;
    }

    public String getMaxNgtShow() {
        return MaxNgtShow;
    }

    public void setMaxNgtShow(String MaxNgtShow) {
        this.MaxNgtShow = MaxNgtShow;
    }

    public String getTotRevShow() {
        return TotRevShow;
    }

    public void setTotRevShow(String TotRevShow) {
        this.TotRevShow = TotRevShow;
    }

    public String getMaxNgtName() {
        return MaxNgtName;
    }

    public void setMaxNgtName(String MaxNgtName) {
        this.MaxNgtName = MaxNgtName;
    }

    public String getTotRevName() {
        return TotRevName;
    }

    public void setTotRevName(String TotRevName) {
        this.TotRevName = TotRevName;
    }

    public String getNoShowName() {
        return NoShowName;
    }

    public void setNoShowName(String NoShowName) {
        this.NoShowName = NoShowName;
    }

    public String getFitsName() {
        return FitsName;
    }

    public void setFitsName(String FitsName) {
        this.FitsName = FitsName;
    }

    public String getFitsValue() {
        return FitsValue;
    }

    public void setFitsValue(String FitsValue) {
        this.FitsValue = FitsValue;
    }

    public String getFormulaName() {
        return FormulaName;
    }

    public void setFormulaName(String FormulaName) {
        this.FormulaName = FormulaName;
    }

    public String getFormulaValue() {
        return FormulaValue;
    }

    public void setFormulaValue(String FormulaValue) {
        this.FormulaValue = FormulaValue;
    }

    public String getAvgRevName() {
        return AvgRevName;
    }

    public void setAvgRevName(String AvgRevName) {
        this.AvgRevName = AvgRevName;
    }

    public String getFitsShow() {
        return FitsShow;
    }

    public void setFitsShow(String FitsShow) {
        this.FitsShow = FitsShow;
    }

    public String getAvgRevUnit() {
        return AvgRevUnit;
    }

    public void setAvgRevUnit(String AvgRevUnit) {
        this.AvgRevUnit = AvgRevUnit;
    }

    public String getMaxNgtValue() {
        return MaxNgtValue;
    }

    public void setMaxNgtValue(String MaxNgtValue) {
        this.MaxNgtValue = MaxNgtValue;
    }

    public String getTotRevValue() {
        return TotRevValue;
    }

    public void setTotRevValue(String TotRevValue) {
        this.TotRevValue = TotRevValue;
    }

    public String getNoShowShow() {
        return NoShowShow;
    }

    public void setNoShowShow(String NoShowShow) {
        this.NoShowShow = NoShowShow;
    }

    public String getGroupsName() {
        return GroupsName;
    }

    public void setGroupsName(String GroupsName) {
        this.GroupsName = GroupsName;
    }

    public String getTotRevUnit() {
        return TotRevUnit;
    }

    public void setTotRevUnit(String TotRevUnit) {
        this.TotRevUnit = TotRevUnit;
    }

    public String getAvgRevValue() {
        return AvgRevValue;
    }

    public void setAvgRevValue(String AvgRevValue) {
        this.AvgRevValue = AvgRevValue;
    }

    public String getMinNgtName() {
        return MinNgtName;
    }

    public void setMinNgtName(String MinNgtName) {
        this.MinNgtName = MinNgtName;
    }

    public String getTotRevCur() {
        return TotRevCur;
    }

    public void setTotRevCur(String TotRevCur) {
        this.TotRevCur = TotRevCur;
    }

    public String getGroupShow() {
        return GroupShow;
    }

    public void setGroupShow(String GroupShow) {
        this.GroupShow = GroupShow;
    }

    public String getMaxPerShow() {
        return MaxPerShow;
    }

    public void setMaxPerShow(String MaxPerShow) {
        this.MaxPerShow = MaxPerShow;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String PropertyName) {
        this.PropertyName = PropertyName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getGroupsValue() {
        return GroupsValue;
    }

    public void setGroupsValue(String GroupsValue) {
        this.GroupsValue = GroupsValue;
    }

    public String getMinNgtValue() {
        return MinNgtValue;
    }

    public void setMinNgtValue(String MinNgtValue) {
        this.MinNgtValue = MinNgtValue;
    }

    public String getNoShowValue() {
        return NoShowValue;
    }

    public void setNoShowValue(String NoShowValue) {
        this.NoShowValue = NoShowValue;
    }

    public String getMaxPerName() {
        return MaxPerName;
    }

    public void setMaxPerName(String MaxPerName) {
        this.MaxPerName = MaxPerName;
    }

    public String getFormulaShow() {
        return FormulaShow;
    }

    public void setFormulaShow(String FormulaShow) {
        this.FormulaShow = FormulaShow;
    }

    public String getAvgRevShow() {
        return AvgRevShow;
    }

    public void setAvgRevShow(String AvgRevShow) {
        this.AvgRevShow = AvgRevShow;
    }

    public String getMaxPerValue() {
        return MaxPerValue;
    }

    public void setMaxPerValue(String MaxPerValue) {
        this.MaxPerValue = MaxPerValue;
    }

    /**
     * Prints all 33 fields in declaration order as name = value pairs, with null for any field
     * never set. The list is written out by hand, so a new field appears here only if it is added
     * to the string.
     */
    @Override
    public String toString() {
        return "ClassPojo [AvgRevCur = " + AvgRevCur + ", MinNgtShow = " + MinNgtShow + ", MaxNgtShow = " + MaxNgtShow + ", TotRevShow = " + TotRevShow + ", MaxNgtName = " + MaxNgtName + ", TotRevName = " + TotRevName + ", NoShowName = " + NoShowName + ", FitsName = " + FitsName + ", FitsValue = " + FitsValue + ", FormulaName = " + FormulaName + ", FormulaValue = " + FormulaValue + ", AvgRevName = " + AvgRevName + ", FitsShow = " + FitsShow + ", AvgRevUnit = " + AvgRevUnit + ", MaxNgtValue = " + MaxNgtValue + ", TotRevValue = " + TotRevValue + ", NoShowShow = " + NoShowShow + ", GroupsName = " + GroupsName + ", TotRevUnit = " + TotRevUnit + ", AvgRevValue = " + AvgRevValue + ", MinNgtName = " + MinNgtName + ", TotRevCur = " + TotRevCur + ", GroupShow = " + GroupShow + ", MaxPerShow = " + MaxPerShow + ", PropertyName = " + PropertyName + ", City = " + City + ", GroupsValue = " + GroupsValue + ", MinNgtValue = " + MinNgtValue + ", NoShowValue = " + NoShowValue + ", MaxPerName = " + MaxPerName + ", FormulaShow = " + FormulaShow + ", AvgRevShow = " + AvgRevShow + ", MaxPerValue = " + MaxPerValue + "]";
    }
}
