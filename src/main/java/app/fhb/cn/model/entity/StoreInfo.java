/*
 * Reply listing a merchant's stores. The outer reply and its DataBean are plain holders with
 * getters. The nested StoreListBean is the shared store record: Serializable and mutable, and
 * extended by StoreDetail.DataBean. The int codes for nature, status and completeness are
 * documented on their fields.
 */
package app.fhb.cn.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The merchant's store list.
 */
public class StoreInfo {
    /**
     * Null until filled, so check getData() before chaining into getStoreList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This merchant id belongs to the whole list; each store record also carries its own
         * merchantId.
         */
        private String merchantId;
        /**
         * Null when unset; check it before iterating.
         */
        private List<StoreListBean> storeList;

        public String getMerchantId() {
            return merchantId;
        }

        public List<StoreListBean> getStoreList() {
            return storeList;
        }

        /**
         * One store and its state; Global reads the current store from here.
         */
        public static class StoreListBean implements Serializable {
            /**
             * Every field here has a setter, so a store record can be built or edited in place.
             * StoreDetail.DataBean inherits the same setters.
             */
            private String storeId;
            private String storeNo;
            private String storeName;
            private String storeAbbrName;
            /** -1 商户（无门店），0、1 门店，2 分店，3 供应商 */
            private int storeNature;
            /** 1 待审核，2 正常，3 信息不完整 */
            private int storeStatus;
            /** 0 游客（未实名） */
            private int isComplete;
            /**
             * mercLevel and the other ints default to 0 when never set. For isComplete, 0 is the
             * case named in its comment, so an empty record reads that way.
             */
            private int mercLevel;
            /**
             * Store-level copy of the merchant id; the outer DataBean carries one as well.
             */
            private String merchantId;
            private String virtualTerminalCode;
            /**
             * Inspection values are strings with setters, so they can be updated in place without
             * refetching the store. Compare them with equals.
             */
            private String inspectionForceSupply;
            private String inspectionRecordId;

            public String getStoreId() {
                return storeId;
            }

            /**
             * Setters overwrite without validation and accept null.
             */
            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStoreNo() {
                return storeNo;
            }

            public void setStoreNo(String storeNo) {
                this.storeNo = storeNo;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreAbbrName() {
                return storeAbbrName;
            }

            public void setStoreAbbrName(String storeAbbrName) {
                this.storeAbbrName = storeAbbrName;
            }

            /**
             * Returns the raw code listed in the field's comment; no mapping to a label happens
             * here.
             */
            public int getStoreNature() {
                return storeNature;
            }

            /**
             * No range check: any int is stored, including values outside the documented -1 to 3.
             */
            public void setStoreNature(int storeNature) {
                this.storeNature = storeNature;
            }

            public int getStoreStatus() {
                return storeStatus;
            }

            /**
             * Also unchecked; a value outside 1 to 3 is kept as given.
             */
            public void setStoreStatus(int storeStatus) {
                this.storeStatus = storeStatus;
            }

            public int getIsComplete() {
                return isComplete;
            }

            public void setIsComplete(int isComplete) {
                this.isComplete = isComplete;
            }

            public int getMercLevel() {
                return mercLevel;
            }

            public void setMercLevel(int mercLevel) {
                this.mercLevel = mercLevel;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public String getVirtualTerminalCode() {
                return virtualTerminalCode;
            }

            public void setVirtualTerminalCode(String virtualTerminalCode) {
                this.virtualTerminalCode = virtualTerminalCode;
            }

            public String getInspectionForceSupply() {
                return inspectionForceSupply;
            }

            public void setInspectionForceSupply(String inspectionForceSupply) {
                this.inspectionForceSupply = inspectionForceSupply;
            }

            public String getInspectionRecordId() {
                return inspectionRecordId;
            }

            public void setInspectionRecordId(String inspectionRecordId) {
                this.inspectionRecordId = inspectionRecordId;
            }
        }
    }
}
