/*
 * When its callback fires, it has the map activity add all its markers.
 */
package vi.tntstudio.wifichua.wifimienphi;

class MultiMapLoadedListener implements com.google.android.gms.maps.g {
    final MultiMaker mapActivity;
    MultiMapLoadedListener(MultiMaker mapActivity)
    {
        this.mapActivity=mapActivity;
    }


    @Override
    public void a() {
        mapActivity.addMarkers();
    }
}
