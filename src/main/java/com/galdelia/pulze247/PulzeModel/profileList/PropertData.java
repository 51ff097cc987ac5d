/*
 * Mutable holder for one property's identity and location: state, area, address, ID, country, zip
 * code, name, city and local currency. All nine fields are strings with no validation or defaults,
 * so each stays null until its setter runs. It is not Parcelable, so as written it cannot be put
 * into an Intent or Bundle. PropertyResult carries a list of these.
 */
package com.galdelia.pulze247.PulzeModel.profileList;

public class PropertData {
    private String State;

    private String LocalCurrency;

    private String Area;

    private String Address;

    /**
     * Kept as a string, so callers must compare IDs with equals rather than ==.
     */
    private String PropertyID;

    private String Country;

    private String Zipcode;

    private String PropertyName;

    private String City;

    public String getLocalCurrency() {
        return LocalCurrency;
    }

    public void setLocalCurrency(String LocalCurrency) {
        this.LocalCurrency = LocalCurrency;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getPropertyID() {
        return PropertyID;
    }

    public void setPropertyID(String PropertyID) {
        this.PropertyID = PropertyID;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public void setZipcode(String Zipcode) {
        this.Zipcode = Zipcode;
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

    @Override
    public String toString() {
        // Builds a single line of name = value pairs; unset fields print as "null".
        return "ClassPojo [State = " + State + ", Area = " + Area + ", Address = " + Address + ", PropertyID = " + PropertyID + ", Country = " + Country + ", Zipcode = " + Zipcode + ", PropertyName = " + PropertyName + ", City = " + City + "]";
    }
}
