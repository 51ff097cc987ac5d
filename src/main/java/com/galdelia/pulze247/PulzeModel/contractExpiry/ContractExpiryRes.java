/*
 * Wraps a reply as a Data array with Description and Response strings; each accessor reads or
 * replaces one field with no checks or copies.
 */
package com.galdelia.pulze247.PulzeModel.contractExpiry;

public class ContractExpiryRes {
    private Data[] Data;

    private String Description;

    private String Response;

    public Data[] getData ()
    {
        return Data;
    }

    public void setData (Data[] Data)
    {
        this.Data = Data;
    }

    public String getDescription ()
    {
        return Description;
    }

    public void setDescription (String Description)
    {
        this.Description = Description;
    }

    public String getResponse ()
    {
        return Response;
    }

    public void setResponse (String Response)
    {
        this.Response = Response;
    }

    @Override
    public String toString()
    {
        // The array is concatenated as a reference, so this text shows the array's type and hash,
        // not its entries.
        return "ClassPojo [Data = "+Data+", Description = "+Description+", Response = "+Response+"]";
    }
}
