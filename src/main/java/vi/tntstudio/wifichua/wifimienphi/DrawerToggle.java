package vi.tntstudio.wifichua.wifimienphi;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends android.support.v7.app.r {
    final MainActivity activity;


    DrawerToggle(MainActivity activity,Activity activity1,DrawerLayout mDrawer, Toolbar mToolbar,int xyz,int xyzz)
    {
        super(activity1,mDrawer,mToolbar,xyz,xyzz);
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
