package app.fhb.cn.model.entity;

import java.io.Serializable;

/**
 * What the inspection page hands back when the merchant's filing is updated.
 */
public class InspectionBean implements Serializable {
    private String inspectionRecordId;
    private String status;

    public String getInspectionRecordId() {
        return inspectionRecordId;
    }

    public void setInspectionRecordId(String inspectionRecordId) {
        this.inspectionRecordId = inspectionRecordId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
