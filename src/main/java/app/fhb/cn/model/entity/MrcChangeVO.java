/*
 * Request body for a merchant or store information change, filled through setters only.
 * IHttpInterface sends this same type to both merchant/change and store/change. The changeType
 * list says which kinds of change are included, and the address fields carry the new address.
 */
package app.fhb.cn.model.entity;

import java.util.List;

/**
 * Body of a merchant or store information change; changeType 1 is the address.
 */
public class MrcChangeVO {
    /**
     * A list, so one request can carry several kinds of change. Per the class comment, 1 marks an
     * address change, which goes with the address fields below.
     */
    private List<Integer> changeType;
    private String merchantId;
    /**
     * Both ids are here because the same body type is sent to the merchant endpoint and the store
     * endpoint.
     */
    private String storeId;
    private String merchantProvince;
    private String merchantCity;
    private String merchantDistrict;
    private String merchantAddress;
    /**
     * Coordinates travel as strings, with no range check in this class.
     */
    private String latitude;
    private String longitude;

    public void setChangeType(List<Integer> changeType) {
        this.changeType = changeType;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setMerchantProvince(String merchantProvince) {
        this.merchantProvince = merchantProvince;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public void setMerchantDistrict(String merchantDistrict) {
        this.merchantDistrict = merchantDistrict;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
