/*
 * Holds two arrays, one of Graph and one of GraphValue, through plain accessors that store and
 * return the caller's array reference as given, so an unset array reads back as null.
 */
package com.galdelia.pulze247.dataaudit.Model;

public class Data
{
    private Graph[] Graph;

    private GraphValue[] GraphValue;

    public Graph[] getGraph ()
    {
        return Graph;
    }

    public void setGraph (Graph[] Graph)
    {
        this.Graph = Graph;
    }

    public GraphValue[] getGraphValue ()
    {
        return GraphValue;
    }

    public void setGraphValue (GraphValue[] GraphValue)
    {
        this.GraphValue = GraphValue;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Graph = "+Graph+", GraphValue = "+GraphValue+"]";
    }
}
