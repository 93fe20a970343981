package app.fhb.cn.application;

/**
 * Build switches for features that a channel may not offer.
 */
public class Config {

    /** This build offers the bank activities (flow teaching), so the home page queries them. */
    public static boolean unsupportFlowTeachBankAct() {
        return false;
    }
}
