/*
 * Request body that registers a device id for a user. It is filled through setters and sent by
 * msgDeviceSave.
 */
package app.fhb.cn.model.entity;

/**
 * Body that registers this device's push id for a user.
 */
public class UserDeviceDto {
    /**
     * deviceId is the push id named in the class comment; deviceType is free text.
     */
    private String deviceId;
    private String deviceType;
    /**
     * An Integer, not an int, so leaving it unset keeps it null rather than 0.
     */
    private Integer userType;
    private String roleName;
    private String userId;
    private String userName;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
