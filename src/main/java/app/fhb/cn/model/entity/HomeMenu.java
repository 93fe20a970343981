package app.fhb.cn.model.entity;

/**
 * One entry of the home page's menu.
 */
public class HomeMenu {
    private final String name;

    public HomeMenu(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
