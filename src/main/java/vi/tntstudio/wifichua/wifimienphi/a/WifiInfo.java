/*
 * Holds one listed entry's name and icon URL, plus an optional package name and type; type is
 * stored but has no getter.
 */
package vi.tntstudio.wifichua.wifimienphi.a;

public class WifiInfo {
    String name;
    String packageName;
    String type;
    String iconUrl;
    /**
     * This constructor leaves packageName and type null, so getPackageName returns null for such
     * entries.
     */
    public WifiInfo(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }
    public WifiInfo(String name, String packageName, String type, String iconUrl) {
        this.name = name;
        this.packageName = packageName;
        this.type = type;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
