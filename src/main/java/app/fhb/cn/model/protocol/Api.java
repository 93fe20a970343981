/*
 * Holds base URLs as string constants for the server API and the web pages; nothing is computed
 * here, so callers build full addresses by concatenation.
 */
package app.fhb.cn.model.protocol;

public class Api {


    // 服务器地址
    public static final String HOST = "https://cloud.vendor.example/api/";
    public static final String Marketing_Api = "https://marketing-api.vendor.example";
    public static final String MARKETING_IMG = "https://images.vendor.example/";
    /**
     * Bases that end in '?' or '&' expect query parameters to be appended, while those ending in
     * "#/" expect a route path.
     */
    public static final String H5_Invoice_Url = "https://invoiceh5.vendor.example/#/pages/invoice/invoice?";
    public static final String H5_Pay_Base_Url = "https://cashierh5.vendor.example?";
    public static final String H5_Pay_HK_Url = "https://cashierh5.vendor.example/#/?type=h5&";

    public static final String H5_Agent_Base_Url = "https://agenth5.vendor.example/#/";
    public static final String H5_Merch_Base_Url = "https://merchh5.vendor.example/#/";
    public static final String H5_Flow_Base_Url = "https://marketing-merchh5.vendor.example/#/";
    public static final String H5_Teach_Base_Url = "https://teachh5.vendor.example/#/login?";
}
