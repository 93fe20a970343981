/*
 * Carries a web page's share request: title, description, image URL, link and target. Each is a
 * plain string with a getter and setter. Being Serializable, the object can be passed as one
 * value.
 */
package app.fhb.cn.model.entity;

import java.io.Serializable;

/**
 * What a web page asks to share to WeChat; shareType "pyq" is the timeline.
 */
public class ShareBean implements Serializable {
    private String title;
    private String desc;
    private String imgUrl;
    private String link;
    /**
     * Chooses the share target. Per the class comment, "pyq" selects the timeline; this class
     * accepts any other value without checking.
     */
    private String shareType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
