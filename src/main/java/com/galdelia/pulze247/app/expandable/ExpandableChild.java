/*
 * Plain data holder for one child row of the expandable lists; every field is a String set and
 * read with no checks, so any of them may be null. Some fields have two accessor pairs with
 * different names, such as getStatus and getstatus, that read and write the same field, so a write
 * through one spelling is seen through the other.
 */
package com.galdelia.pulze247.app.expandable;

public class ExpandableChild
{
    /**
     * Read together with value and unit by ExpandableListAdapter to build the revenue text.
     */
    private String currency;
    private String unit;
    /**
     * Shown as given by the contract adapter and not parsed as a date here.
     */
    private String expirydata;
    private String normaldate;
    private String status;
    private String trftbl;
    private String Name;
    private String Name1;
    private String Value;
    private String Value1;

    private String descrp;
    /**
     * Kept as text, and the contract adapter appends a suffix to it, so it must be set before that
     * row is shown.
     */
    private String daysleft;


    public String getCurrency() {
        return currency;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getUnit() {
        return unit;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
    public String getExpirydata() {
        return expirydata;
    }

    public void setExpirydata(String expirydata) {
        this.expirydata = expirydata;
    }

    public String getNormaldate(){
        return normaldate;
    }

    public void setNormaldate(String normaldate){
        this.normaldate = normaldate;
    }

    public String getStatus(){
        return status;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public String getTrftbl() {
        return trftbl;
    }

    public void setTrftbl(String trftbl) {
        this.trftbl = trftbl;
    }

    public String getDaysleft(){
        return daysleft;
    }

    public void setDaysleft(String daysleft){
        this.daysleft = daysleft;
    }

    public String getName1() {
        return Name1;
    }

    public void setName1(String name1) {
        this.Name1 = name1;
    }

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        this.Value1 = value1;
    }

    public String getDescrp(){
        return descrp;
    }

public void setDescrp(String descrp){
    this.descrp = descrp;
}

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;

    }
    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }



    /**
     * Same field as getNormaldate.
     */
    public String getNormalDate(){
        return normaldate;
    }

    public void setNormalDate(String normaldate){
        this.normaldate = normaldate;
    }
    public String getstatus(){
        return status;
    }

    public void setstatus(String status){
        this.status = status;
    }

    /**
     * Reads the same field as getTrftbl; the contract adapter fetches the rate id through this
     * name.
     */
    public String gettrf() {
        return trftbl;
    }

    public void settrf(String trftbl) {
        this.trftbl = trftbl;
    }

    public String getdescrp(){
        return descrp;
    }

    public void setdescrp(String descrp){
        this.descrp = descrp;
    }
}
