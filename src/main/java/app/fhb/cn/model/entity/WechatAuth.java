/*
 * Reply carrying a store's real-name states for registration, WeChat and Alipay, each as a string
 * code.
 */
package app.fhb.cn.model.entity;

/**
 * The store's real-name state with WeChat and Alipay ("7" = done).
 */
public class WechatAuth {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String merchantId;
        /**
         * Status codes are strings. Per the class comment "7" means done, so test with
         * "7".equals(...), which also handles null safely as not done.
         */
        private String registerStatus;
        private String wechatStatus;
        private String zfbCreditStatus;

        public String getMerchantId() {
            return merchantId;
        }

        public String getRegisterStatus() {
            return registerStatus;
        }

        public String getWechatStatus() {
            return wechatStatus;
        }

        public String getZfbCreditStatus() {
            return zfbCreditStatus;
        }
    }
}
