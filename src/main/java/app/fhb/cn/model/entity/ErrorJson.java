package app.fhb.cn.model.entity;

/**
 * Error body of a rejected session (401 / 410).
 */
public class ErrorJson {
    private int code;
    private String message;

    public String getMessage() {
        return message;
    }
}
