package app.fhb.cn.model.entity;

/**
 * The server's common reply: a business code, its message and the payload.
 */
public class BaseJson {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
