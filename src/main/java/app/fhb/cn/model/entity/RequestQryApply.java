/*
 * Body for the bank-activity application query, naming the dept and the store; it has setters
 * only.
 */
package app.fhb.cn.model.entity;

/**
 * Body of the bank-activity application query.
 */
public class RequestQryApply {
    /**
     * Both ids start as null and stay null unless set.
     */
    private String deptId;
    private String storeId;

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
