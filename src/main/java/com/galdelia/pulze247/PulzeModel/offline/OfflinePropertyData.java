/*
 * Holds one property's code, name, Since value and city, and makes it Parcelable so it can be
 * passed between Android components. writeToParcel writes the four strings in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * methods must stay in step.
 */
package com.galdelia.pulze247.PulzeModel.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflinePropertyData implements Parcelable {

    private String HotelCode;

    private String PropertyName;

    private String Since;

    private String City;

    /**
     * Reads the fields in the same order writeToParcel writes them; a null string that was written
     * comes back as null.
     */
    protected OfflinePropertyData(Parcel in) {
        HotelCode = in.readString();
        PropertyName = in.readString();
        Since = in.readString();
        City = in.readString();
    }

    /**
     * Android finds this object by the name CREATOR, so it must stay public, static and final
     * under that name.
     */
    public static final Creator<OfflinePropertyData> CREATOR = new Creator<OfflinePropertyData>() {
        @Override
        public OfflinePropertyData createFromParcel(Parcel in) {
            return new OfflinePropertyData(in);
        }

        @Override
        public OfflinePropertyData[] newArray(int size) {
            return new OfflinePropertyData[size];
        }
    };

    public String getHotelCode() {
        return HotelCode;
    }

    public void setHotelCode(String HotelCode) {
        this.HotelCode = HotelCode;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String PropertyName) {
        this.PropertyName = PropertyName;
    }

    public String getSince() {
        return Since;
    }

    public void setSince(String Since) {
        this.Since = Since;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    @Override
    public String toString() {
        return "ClassPojo [HotelCode = " + HotelCode + ", PropertyName = " + PropertyName + ", Since = " + Since
                + ", City = " + City + "]";
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field needs a write here and a read at the same position in the Parcel
        // constructor, or every later field is read into the wrong slot.
        dest.writeString(HotelCode);
        dest.writeString(PropertyName);
        dest.writeString(Since);
        dest.writeString(City);
    }
}
