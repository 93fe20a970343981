/*
 * Holds one chosen address as plain strings: the region names, the street address, a code for each
 * region and the coordinates. It is a mutable bean with a getter and setter for every field and no
 * logic. Because it is Serializable, the whole object can be serialized as one value, so any field
 * added later must be serializable too.
 */
package app.fhb.cn.model.entity;

import java.io.Serializable;

/**
 * An address picked by the user, with its region codes and coordinates.
 */
public class AddressBean implements Serializable {
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * The three *_code fields pair with province, city and district. Nothing here keeps a code in
     * step with its name, so a caller that sets one should set the other.
     */
    private String province_code;
    private String city_code;
    private String district_code;
    /**
     * Latitude and longitude are stored as text, so no range or format is checked. A caller that
     * needs numbers must parse them and handle null or a malformed value itself.
     */
    private String latitude;
    private String longitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
