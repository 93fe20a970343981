/*
 * Sends the push-device requests through BaseProtocol, handing each one the constructor's screen,
 * a request number and a reply class. The screen's callback then sees 85 after removing a
 * registration id and 86 after saving a device.
 */
package app.fhb.cn.presenter;

import app.fhb.cn.model.entity.BaseJson;
import app.fhb.cn.model.entity.UserDeviceDto;
import app.fhb.cn.model.protocol.BaseProtocol;

/**
 * The account's push-device requests.
 */
public class LoginPresenter {
    private final BaseView view;
    private final BaseProtocol protocol = new BaseProtocol();

    public LoginPresenter(BaseView view) {
        this.view = view;
    }

    public void deviceDelete(String registrationId) {
        protocol.execute(protocol.getService().deviceDelete(registrationId), view, 85, BaseJson.class);
    }

    public void msgDeviceSave(UserDeviceDto userDeviceDto) {
        protocol.execute(protocol.getService().msgDeviceSave(userDeviceDto), view, 86, BaseJson.class);
    }
}
