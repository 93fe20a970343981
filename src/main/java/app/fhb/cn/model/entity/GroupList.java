/*
 * Reply listing equipment groups. Each group has a name, a count of related terminals and the
 * terminals themselves, each with a name, number, serial and bind flag.
 */
package app.fhb.cn.model.entity;

import java.util.List;

/**
 * Equipment groups and the terminals in each.
 */
public class GroupList {
    private List<DataBean> data;

    public static class DataBean {
        private String equipName;
        /**
         * This count arrives alongside the list. Nothing here ties it to the size of equipList, so
         * the two can differ.
         */
        private int relevanceEquipSize;
        private List<EquipListBean> equipList;

        public String getEquipName() {
            return equipName;
        }

        public int getRelevanceEquipSize() {
            return relevanceEquipSize;
        }

        public static class EquipListBean {
            private String name;
            private String no;
            private String sn;
            /**
             * The only mutable field. setBindStatus lets a caller change the flag in place without
             * reloading the list.
             */
            private boolean bindStatus;

            public String getName() {
                return name;
            }

            public String getNo() {
                return no;
            }

            public String getSn() {
                return sn;
            }

            public boolean getBindStatus() {
                return bindStatus;
            }

            public void setBindStatus(boolean bindStatus) {
                this.bindStatus = bindStatus;
            }
        }
    }
}
