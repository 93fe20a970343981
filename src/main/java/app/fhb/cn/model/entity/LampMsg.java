package app.fhb.cn.model.entity;

import java.util.List;

/**
 * The scrolling tips of the home page.
 */
public class LampMsg {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String msg;
        private String urlMsg;
        /** The page the tip's link opens; "-1" is the real-name page. */
        private String urlPath;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getUrlMsg() {
            return urlMsg;
        }

        public void setUrlMsg(String urlMsg) {
            this.urlMsg = urlMsg;
        }

        public String getUrlPath() {
            return urlPath;
        }

        public void setUrlPath(String urlPath) {
            this.urlPath = urlPath;
        }
    }
}
