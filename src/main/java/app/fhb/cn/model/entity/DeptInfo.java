/*
 * Reply holding the agent's payment-page base addresses, one general and one for H5 pages.
 */
package app.fhb.cn.model.entity;

/**
 * The agent's settings: the base addresses of its payment pages.
 */
public class DeptInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either path stays null when the server does not set it.
         */
        private String deptEquipDomainPath;
        private String deptEquipDomainPathH5;

        public String getDeptEquipDomainPath() {
            return deptEquipDomainPath;
        }

        public String getDeptEquipDomainPathH5() {
            return deptEquipDomainPathH5;
        }
    }
}
