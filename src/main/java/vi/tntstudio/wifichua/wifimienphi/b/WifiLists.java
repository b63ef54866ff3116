/*
 * Two static lists shared by every user of the interface, hotspots and WifiInfo entries, both
 * starting empty and mutable.
 */
package vi.tntstudio.wifichua.wifimienphi.b;

import java.util.ArrayList;

import vi.tntstudio.wifichua.wifimienphi.a.Hotspot;
import vi.tntstudio.wifichua.wifimienphi.a.WifiInfo;

public interface WifiLists {
	public final static ArrayList<Hotspot> loadedHotspots = new ArrayList<Hotspot>();
	public final static ArrayList<WifiInfo> makerApps = new ArrayList<WifiInfo>();
}
