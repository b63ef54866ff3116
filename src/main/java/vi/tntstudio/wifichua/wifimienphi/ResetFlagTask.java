/*
 * Sets the main activity's backPressedOnce back to false when run; whoever posts this Runnable
 * decides when that happens.
 */
package vi.tntstudio.wifichua.wifimienphi;

class ResetFlagTask implements Runnable {
    final MainActivity activity;
    ResetFlagTask(MainActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
