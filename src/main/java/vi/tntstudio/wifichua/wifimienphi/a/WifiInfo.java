package vi.tntstudio.wifichua.wifimienphi.a;

public class WifiInfo {
    String name;
    String address;
    String extra;
    String password;
    public WifiInfo(String name, String password) {
        this.name = name;
        this.password = password;
    }
    public WifiInfo(String name, String address, String extra, String password) {
        this.name = name;
        this.address = address;
        this.extra = extra;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPassword() {
        return password;
    }
}
