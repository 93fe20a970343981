package app.fhb.cn.model.entity;

/**
 * The version check's reply: a download URL only when a newer version exists.
 */
public class UpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String downloadURL;
        private String versionNo;

        public String getDownloadURL() {
            return downloadURL;
        }

        public String getVersionNo() {
            return versionNo;
        }
    }
}
