/*
 * Reply to the bank-activity application query, carrying the application's status and the bank
 * name, card and icon that go with it.
 */
package app.fhb.cn.model.entity;

/**
 * The store's bank-activity application: "Y" once it has been accepted.
 */
public class BankQryApply {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String, so compare it with equals rather than ==.
         */
        private String appStatus;
        private String bankName;
        private String bankCard;
        private String bankIcon;

        public String getAppStatus() {
            return appStatus;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankIcon() {
            return bankIcon;
        }
    }
}
