/*
 * Passes the host activity, drawer layout, toolbar and two text resource ids up to its superclass.
 * In both overridden callbacks, each given the drawer view, it asks the main activity to rebuild
 * its options menu.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends android.support.v7.app.r {
    final MainActivity activity;


    DrawerToggle(MainActivity activity,Activity hostActivity,DrawerLayout mDrawer, Toolbar mToolbar,int openText,int closeText)
    {
        super(hostActivity,mDrawer,mToolbar,openText,closeText);
        this.activity = activity;
    }



    @Override
    public void a(View drawerView)
    {
        activity.invalidateOptionsMenu();
    }


    @Override
    public void b(View drawerView)
    {
        activity.invalidateOptionsMenu();
    }

}
