/*
 * Reply wrapper nesting a page of announcement records, each with a title, a cover image reference
 * and an int read status.
 */
package app.fhb.cn.model.entity;

import java.util.List;

/**
 * A page of announcements.
 */
public class AnnounceBean {
    private DataBean data;

    public static class DataBean {
        /**
         * Stays null unless filled, so check it before iterating.
         */
        private List<RecordsBean> records;

        public static class RecordsBean {
            private String title;
            private String cover;
            /** 0 未读 */
            private int status;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
