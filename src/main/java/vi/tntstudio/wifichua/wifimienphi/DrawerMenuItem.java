/*
 * Pairs a menu label with an icon resource id. iconRes stays 0 until setIconRes is called.
 */
package vi.tntstudio.wifichua.wifimienphi;

public class DrawerMenuItem {

    private String name;
    private int iconRes;

    public String getName() {
        return name;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
