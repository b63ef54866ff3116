package vi.tntstudio.wifichua.wifimienphi.b;

import java.util.ArrayList;

public interface WifiLists {
	public final static ArrayList pendingRequests = new ArrayList();
	public final static ArrayList completedRequests = new ArrayList();
}
