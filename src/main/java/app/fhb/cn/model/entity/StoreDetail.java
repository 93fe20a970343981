/*
 * Reply for one store's detail. Its DataBean extends StoreInfo's StoreListBean, so it carries
 * every store state field from the list plus the store's address codes, names and coordinates. It
 * can be used wherever a StoreListBean is expected.
 */
package app.fhb.cn.model.entity;

import java.io.Serializable;

/**
 * A store's details: the state fields of StoreInfo's store list, which Global keeps as the
 * current store, and the store's address.
 */
public class StoreDetail implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Inherits the state fields and setters from StoreListBean and becomes Serializable through
     * it, so any new field must be serializable too.
     */
    public static class DataBean extends StoreInfo.DataBean.StoreListBean {
        /**
         * As in MrcDetail, each region code pairs with a *Name display field. The address part has
         * getters only.
         */
        private String storeProvince;
        private String storeProvinceName;
        private String storeCity;
        private String storeCityName;
        private String storeDistrict;
        private String storeDistrictName;
        private String storeAddress;
        private String latitude;
        private String longitude;

        public String getStoreProvince() {
            return storeProvince;
        }

        public String getStoreProvinceName() {
            return storeProvinceName;
        }

        public String getStoreCity() {
            return storeCity;
        }

        public String getStoreCityName() {
            return storeCityName;
        }

        public String getStoreDistrict() {
            return storeDistrict;
        }

        public String getStoreDistrictName() {
            return storeDistrictName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
