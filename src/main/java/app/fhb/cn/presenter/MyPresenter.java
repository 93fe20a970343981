/*
 * Sends the "me" pages' requests through BaseProtocol. Each method gives it a service call, the
 * constructor's screen, a request number and a reply class, and the screen's callback gets the
 * reply tagged with that number: 145, 31, 32, 111 or 10.
 */
package app.fhb.cn.presenter;

import app.fhb.cn.model.entity.BaseJson;
import app.fhb.cn.model.entity.CheckWord;
import app.fhb.cn.model.entity.MrcChangeVO;
import app.fhb.cn.model.entity.UpdateBean;
import app.fhb.cn.model.protocol.BaseProtocol;

/**
 * The "me" pages' requests: information changes, settlement type and the version check.
 */
public class MyPresenter {
    private final BaseView view;
    private final BaseProtocol protocol = new BaseProtocol();

    public MyPresenter(BaseView view) {
        this.view = view;
    }

    public void checkWord(String word) {
        protocol.execute(protocol.getService().checkWord(word), view, 145, CheckWord.class);
    }

    public void mrcinfochange(MrcChangeVO mrcChangeVO) {
        protocol.execute(protocol.getService().mrcinfochange(mrcChangeVO), view, 31, BaseJson.class);
    }

    public void storechange(MrcChangeVO mrcChangeVO) {
        protocol.execute(protocol.getService().storechange(mrcChangeVO), view, 32, BaseJson.class);
    }

    public void getTxType() {
        protocol.execute(protocol.getService().getTxType(), view, 111, BaseJson.class);
    }

    public void checkVersion(String versionNo) {
        // UpdateManager calls this with the installed version name, or with an empty string if the
        // package lookup failed; the UpdateBean reply arrives under 10.
        protocol.execute(protocol.getService().checkVersion(versionNo), view, 10, UpdateBean.class);
    }
}
