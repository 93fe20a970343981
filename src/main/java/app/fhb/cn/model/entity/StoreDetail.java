package app.fhb.cn.model.entity;

import java.io.Serializable;

/**
 * A store's details. Its state fields carry the same names as StoreInfo's store list, so
 * Global keeps both in one StoreListBean.
 */
public class StoreDetail implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String storeId;
        private String storeNo;
        private String storeName;
        private String storeAbbrName;
        private int storeNature;
        private int storeStatus;
        private int isComplete;
        private int mercLevel;
        private String merchantId;
        private String virtualTerminalCode;
        private String inspectionForceSupply;
        private String inspectionRecordId;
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
