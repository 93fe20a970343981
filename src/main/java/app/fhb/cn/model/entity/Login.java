/*
 * Represents the signed-in account and keeps one cached copy in a static field. getInstance loads
 * it lazily from MySharedPreferences under the key login_info on first use. When nothing is saved
 * it returns an empty Login, so callers never get null. setInstance only replaces the cached copy;
 * it does not write to storage.
 */
package app.fhb.cn.model.entity;

import app.fhb.cn.model.database.MySharedPreferences;

import java.io.Serializable;

/**
 * The signed-in account, as the token endpoint returns it. It is saved in MySharedPreferences
 * under {@link #sharedPreferences}; getInstance gives the saved one.
 */
public class Login implements Serializable {
    /**
     * Fixes the version of the serialized form, so a saved object still reads back after
     * compatible edits to this class. Incompatible field changes make older saved data fail to
     * load.
     */
    private static final long serialVersionUID = 1L;

    public static final String sharedPreferences = "login_info";

    /**
     * Cache shared by getInstance and setInstance; null means not yet loaded or nothing saved.
     */
    private static Login instance;

    private String access_token;
    private String refresh_token;
    private String user_id;
    private String user_name;
    private String real_name;
    /** merch, store or storeMen */
    private String role_name;
    private String dept_id;
    private String tenant_id;
    private String merchant_id;
    private String account;
    private String phone;
    private String avatar;
    /** Set at login; cleared once the bank-activity notice has been shown. */
    private boolean login;

    public static Login getInstance() {
        // Reads storage only while the cache is empty. Once a Login is cached, later changes to
        // storage are not reread.
        if (instance == null) {
            instance = (Login) MySharedPreferences.getObjectData(sharedPreferences);
        }
        // When nothing is saved, a fresh empty Login is returned but not cached. Each call then
        // gets a new object, and storage is tried again on the next call.
        return instance != null ? instance : new Login();
    }

    public static void setInstance(Login login) {
        instance = login;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getDept_id() {
        return dept_id;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getAccount() {
        return account;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
