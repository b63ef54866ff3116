/*
 * Forwards the loaded hotspot list, which may be null, straight to the fragment's displayList.
 */
package vi.tntstudio.wifichua.wifimienphi;

import java.util.List;

class HomeListCallback implements ListCallback {
    final HomeFragment fragment;
    HomeListCallback(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onHotspotsLoaded(List hotspots) {
        fragment.displayList(hotspots);
    }
}
