/*
 * Reply for the home dashboard: totals paid and refunded, trade and refund counts, and a list of
 * the latest transaction orders. All figures are Strings, so any arithmetic or formatting happens
 * in callers. Callers must handle the empty string that the class comment mentions as well as
 * null.
 */
package app.fhb.cn.model.entity;

import java.util.List;

/**
 * The home page's figures and its latest orders. Amounts and counts come as strings, empty when
 * there is nothing to count.
 */
public class DataBoardBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Amounts are text, so parse them before summing, and treat an empty value as nothing to
         * count rather than as a parse error.
         */
        private String moneyPaid;
        private String refundAmount;
        private String tradeNum;
        private String refundNum;
        /**
         * Null when unset. Each entry is one recent order with its number, pay type, amount, time
         * and status label.
         */
        private List<LastTransOrderListBean> lastTransOrderList;

        public String getMoneyPaid() {
            return moneyPaid;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getTradeNum() {
            return tradeNum;
        }

        public String getRefundNum() {
            return refundNum;
        }

        public List<LastTransOrderListBean> getLastTransOrderList() {
            return lastTransOrderList;
        }

        public static class LastTransOrderListBean {
            private String transOrderNo;
            private String payType;
            private String orderAmount;
            private String transTime;
            /**
             * A status label already in display form; no status code comes with it here.
             */
            private String orderStatusZh;

            public String getTransOrderNo() {
                return transOrderNo;
            }

            public String getPayType() {
                return payType;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getTransTime() {
                return transTime;
            }

            public String getOrderStatusZh() {
                return orderStatusZh;
            }
        }
    }
}
