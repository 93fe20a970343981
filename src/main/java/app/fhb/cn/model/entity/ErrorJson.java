package app.fhb.cn.model.entity;

/**
 * Error body of a rejected session (401 / 410).
 */
public class ErrorJson {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
