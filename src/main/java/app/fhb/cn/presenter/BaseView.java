package app.fhb.cn.presenter;

import app.fhb.cn.model.protocol.BaseProtocol;

/**
 * A screen that receives the presenters' replies: BaseProtocol calls it back with the request
 * type as what.
 */
public interface BaseView extends BaseProtocol.HttpCallback {
}
