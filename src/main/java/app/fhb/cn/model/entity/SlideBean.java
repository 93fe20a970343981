/*
 * Reply listing home banners, each with a cover image and a redirect URL.
 */
package app.fhb.cn.model.entity;

import java.util.List;

/**
 * The home page's banners.
 */
public class SlideBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        /**
         * Null for a banner whose redirect was not set; nothing here checks it.
         */
        private String redirectUrl;

        public String getCover() {
            return cover;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
