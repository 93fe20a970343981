package app.fhb.cn.application;

/**
 * App-wide constants and the two flags the app flips at run time.
 */
public class Constant {

    /** Set while the session has timed out: BaseProtocol then drops every reply. */
    public static boolean TOKEN_TIMEOUT = false;
    /** Whether the server offers activities; the home menu shows "活动专区" only while it is set. */
    public static boolean HAS_ACTION = false;

    public static final String Customer_Telephone = "400-800-6688";
    public static final String Afficial_Account = "商户服务助手";
    public static final String channel_name = "商户服务";

    // 网页选择文件、拍照的请求码
    public static final int FILECHOOSER_RESULTCODE = 5173;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    public static final int REQUEST_GET_THE_THUMBNAIL = 5175;
}
