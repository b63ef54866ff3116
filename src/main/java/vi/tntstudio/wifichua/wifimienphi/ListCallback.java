/*
 * Receives the hotspots from a fetch; the list is null when the response was null.
 */
package vi.tntstudio.wifichua.wifimienphi;

import java.util.List;

public interface ListCallback {
            void onHotspotsLoaded(List hotspots);
}
