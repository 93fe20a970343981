package app.fhb.cn.model.entity;

/**
 * One branch status tab: its count, its label and its icon.
 */
public class BranchType {
    private final String count;
    private final String statusZh;
    private final int imgType;

    public BranchType(String count, String statusZh, int imgType) {
        this.count = count;
        this.statusZh = statusZh;
        this.imgType = imgType;
    }

    public String getCount() {
        return count;
    }

    public String getStatusZh() {
        return statusZh;
    }

    public int getImgType() {
        return imgType;
    }
}
