/*
 * Declares get/set pairs for six string address fields (address, city, street, zip code, region,
 * country) and two integer fields, rank and level.
 */
package io.realm;

public interface AddressInterface {
    void setAddress(String a);
    String getAddress();
    void setCity(String ct);
    String getCity();
    void setStreet(String st);
    String getStreet();
    void setZipCode(String zip);
    String getZipCode();
    void setRegion(String v);
    String getRegion();
    void setCountry(String c);
    String getCountry();
    void setRank(int v);
    int getRank();
    void setLevel(int v);
    int getLevel();
}
