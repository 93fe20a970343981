/*
 * Reply listing bank activities, each entry with an id and a topPath string.
 */
package app.fhb.cn.model.entity;

import java.util.List;

/**
 * The bank activities offered to the merchant.
 */
public class BankAct {
    /**
     * Null until filled, so check it before iterating the list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String topPath;

        public String getId() {
            return id;
        }

        public String getTopPath() {
            return topPath;
        }
    }
}
