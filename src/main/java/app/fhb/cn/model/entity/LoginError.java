package app.fhb.cn.model.entity;

/**
 * Error body of the OAuth login endpoints.
 */
public class LoginError {
    private String error;
    private String error_description;

    public String getError_description() {
        return error_description;
    }
}
