/*
 * Wraps a list of OfflinePropertyData with Description and Response strings and is itself
 * Parcelable. writeToParcel writes the list first and then the two strings. The Parcel constructor
 * reads them in that order and hands each list element to OfflinePropertyData.CREATOR, so the read
 * and write orders of both classes must match.
 */
package com.galdelia.pulze247.PulzeModel.offline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OfflinePropertyResult implements Parcelable {

    private ArrayList<OfflinePropertyData> Data;

    private String Description;

    private String Response;

    protected OfflinePropertyResult(Parcel in) {
        // If a null list was written, createTypedArrayList returns null here, not an empty list.
        Data = in.createTypedArrayList(OfflinePropertyData.CREATOR);
        Description = in.readString();
        Response = in.readString();
    }

    public static final Creator<OfflinePropertyResult> CREATOR = new Creator<OfflinePropertyResult>() {
        @Override
        public OfflinePropertyResult createFromParcel(Parcel in) {
            return new OfflinePropertyResult(in);
        }

        @Override
        public OfflinePropertyResult[] newArray(int size) {
            return new OfflinePropertyResult[size];
        }
    };

    public ArrayList<OfflinePropertyData> getData() {
        return Data;
    }

    public void setData(ArrayList<OfflinePropertyData> Data) {
        this.Data = Data;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }

    @Override
    public String toString() {
        // Data is printed through ArrayList.toString, which calls each element's toString.
        return "ClassPojo [Data = " + Data + ", Description = " + Description + ", Response = " + Response + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the list length and then each element through that element's own
        // writeToParcel.
        dest.writeTypedList(Data);
        dest.writeString(Description);
        dest.writeString(Response);
    }
}
