/*
 * Reply describing one merchant: its identity numbers and names, status and completeness codes,
 * level, inspection data and registered address. The address comes as codes with matching display
 * names for province, city and district, plus the street and coordinates. Both the reply and its
 * DataBean are Serializable, so a whole detail object can be stored or passed as one value.
 */
package app.fhb.cn.model.entity;

import java.io.Serializable;

/**
 * A merchant's details: its state and its registered address.
 */
public class MrcDetail implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Must stay Serializable because the outer class holds a DataBean; any field added here must
     * be serializable as well.
     */
    public static class DataBean implements Serializable {
        private String merchantId;
        private String merchantNo;
        private String merchantName;
        private String merchantAbbrName;
        /** 1 待审核，2 正常，3 信息不完整 */
        private int status;
        /** 0 游客（未实名） */
        private int isComplete;
        /**
         * An int like the status fields, so a value that is never set reads as 0, not null.
         */
        private int mercLevel;
        private String virtualTerminalCode;
        /**
         * Kept as a String even if it reads like a flag, so compare it by value with equals.
         */
        private String inspectionForceSupply;
        private String inspectionRecordId;
        /**
         * Region fields come in pairs: a code and its *Name display form. Both arrive from the
         * server, and nothing here keeps them consistent.
         */
        private String merchantProvince;
        private String merchantProvinceName;
        private String merchantCity;
        private String merchantCityName;
        private String merchantDistrict;
        private String merchantDistrictName;
        private String merchantAddress;
        /**
         * Coordinates are strings and are not parsed here.
         */
        private String latitude;
        private String longitude;

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantAbbrName() {
            return merchantAbbrName;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Primitive ints default to 0 when never set. For isComplete, 0 is the case named in its
         * comment, so an unfilled object reads that way.
         */
        public int getIsComplete() {
            return isComplete;
        }

        public int getMercLevel() {
            return mercLevel;
        }

        public String getVirtualTerminalCode() {
            return virtualTerminalCode;
        }

        public String getInspectionForceSupply() {
            return inspectionForceSupply;
        }

        public String getInspectionRecordId() {
            return inspectionRecordId;
        }

        public String getMerchantProvince() {
            return merchantProvince;
        }

        public String getMerchantProvinceName() {
            return merchantProvinceName;
        }

        public String getMerchantCity() {
            return merchantCity;
        }

        public String getMerchantCityName() {
            return merchantCityName;
        }

        public String getMerchantDistrict() {
            return merchantDistrict;
        }

        public String getMerchantDistrictName() {
            return merchantDistrictName;
        }

        public String getMerchantAddress() {
            return merchantAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
