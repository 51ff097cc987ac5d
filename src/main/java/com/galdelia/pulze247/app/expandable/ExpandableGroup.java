/*
 * One header row for both expandable list adapters: a name, the child list they index by position,
 * and a count.
 */
package com.galdelia.pulze247.app.expandable;

import java.util.ArrayList;

public class ExpandableGroup
{
    private String Name;
    /**
     * Must be set before an adapter counts children.
     */
    private ArrayList<ExpandableChild> Items;

    private int companycount;

    public int getCompanycount(){
        return companycount;
    }

    public void setCompanycount(int companycount){
        this.companycount = companycount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public ArrayList<ExpandableChild> getItems() {
        return Items;
    }

    public void setItems(ArrayList<ExpandableChild> Items) {
        this.Items = Items;
    }

}
