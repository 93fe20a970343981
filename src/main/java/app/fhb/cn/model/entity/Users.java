package app.fhb.cn.model.entity;

/**
 * An account saved on this device (LitePal table "users").
 */
public class Users {
    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
