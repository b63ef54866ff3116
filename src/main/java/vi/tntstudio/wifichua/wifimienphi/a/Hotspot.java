/*
 * Holds one hotspot. All fields are set by the constructor, and outside package a they are read
 * only through the getters; the id has no getter.
 */
package vi.tntstudio.wifichua.wifimienphi.a;

public class Hotspot {
    String id;
    String name;
    String address;
    String password;
    double latitude;
    double longitude;
    /**
     * Stored exactly as passed. In the list test the parser passes an answer distance of 0.4 as
     * 400.
     */
    double distance;
    public Hotspot(String id, String name, String address, String password,
                   double latitude, double longitude, double distance) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.password = password;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }
}
