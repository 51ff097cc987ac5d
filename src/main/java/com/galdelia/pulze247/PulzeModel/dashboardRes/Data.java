/*
 * Bundles three arrays for one dashboard entry: Graph items with trend rows, GraphValue items with
 * actual and budget figures, and DashboardShow field descriptors. The setters keep the caller's
 * arrays by reference.
 */
package com.galdelia.pulze247.PulzeModel.dashboardRes;

public class Data {

    private Graph[] Graph;

    private GraphValue[] GraphValue;

    private DashboardShow[] DashboardShow;

    public Graph[] getGraph() {
        return Graph;
    }

    public void setGraph(Graph[] graph) {
        Graph = graph;
    }

    public GraphValue[] getGraphValue() {
        return GraphValue;
    }

    public void setGraphValue(GraphValue[] graphValue) {
        GraphValue = graphValue;
    }

    public DashboardShow[] getDashboardShow() {
        return DashboardShow;
    }

    public void setDashboardShow(DashboardShow[] dashboardShow) {
        DashboardShow = dashboardShow;
    }

    @Override
    public String toString()
    {
        // The arrays print as their type and hash here, not as their elements.
        return "ClassPojo [Graph = "+Graph+", GraphValue = "+GraphValue+", DashboardShow = "+DashboardShow+"]";
    }
}
