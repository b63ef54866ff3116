package vi.tntstudio.wifichua.wifimienphi.b;

import java.util.ArrayList;

import vi.tntstudio.wifichua.wifimienphi.a.Hotspot;
import vi.tntstudio.wifichua.wifimienphi.a.WifiInfo;

public interface WifiLists {
	public final static ArrayList<Hotspot> pendingRequests = new ArrayList<Hotspot>();
	public final static ArrayList<WifiInfo> completedRequests = new ArrayList<WifiInfo>();
}
