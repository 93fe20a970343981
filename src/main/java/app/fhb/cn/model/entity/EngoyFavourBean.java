package app.fhb.cn.model.entity;

/**
 * The marketing platform's login, kept for the session.
 */
public class EngoyFavourBean {
    private static EngoyFavourBean instance;

    private DataBean data;

    public static void setInstance(EngoyFavourBean bean) {
        instance = bean;
    }

    public static class DataBean {
        private String token;
    }
}
