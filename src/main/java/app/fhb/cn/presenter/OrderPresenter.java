package app.fhb.cn.presenter;

/**
 * The cashier's requests; it holds the screen the replies go to.
 */
public class OrderPresenter {
    private final BaseView view;

    public OrderPresenter(BaseView view) {
        this.view = view;
    }
}
