/*
 * Main screen. It hosts a navigation drawer, swaps the content fragment, and starts LoadAppsTask.
 * onCreate builds drawer rows from two parallel resource arrays, shows HomeFragment on a fresh
 * start only when NetworkHelper.enabled is 1, starts the loader and reports the install. Drawer
 * rows lead to home, share or the developer page, and the options menu opens MultiMaker. The back
 * key depends on state: with no makerApps it cancels the loader and finishes; on first run it
 * needs a second press; otherwise it leaves, opens AdsActivity and schedules FinishActivityTask.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.ag;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import vi.tntstudio.wifichua.wifimienphi.a.WifiInfo;
import vi.tntstudio.wifichua.wifimienphi.b.NetworkHelper;
import vi.tntstudio.wifichua.wifimienphi.b.WifiLists;

public class MainActivity extends android.support.v7.app.e implements
        AdapterView.OnItemClickListener, WifiLists {
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private android.support.v7.app.r drawerToggle;
    private DrawerMenuAdapter navAdapter;
    private Toolbar toolbar;
    Fragment currentFragment;
    WifiInfo adItem;
    String language;
    boolean backPressedOnce;
    /**
     * One instance per activity; it is started once in onCreate and cancelled from onBackPressed
     * and onDestroy.
     */
    LoadAppsTask loader = new LoadAppsTask(this);
    String encodedUrl = "aHR0cDovLzEyOC4xOTkuMTA2LjEzOTozMzM1L2Fkcz9wYWNrYWdlPXZpLnRudHN0dWRpby53aWZpY2h1YS53aWZpbWllbnBoaQ==";
    /**
     * Decodes with default Base64 flags and builds the String with the platform default charset.
     */
    public static String decodeBase64(String input) {
        return new String(Base64.decode(input, Base64.DEFAULT));
    }
    /**
     * Pairs each title with the icon at the same index in the parallel typed array; a missing icon
     * entry yields -1 as its resource id.
     */
    private List createNavItems() {
        String[] title = getResources().getStringArray(R.array.nav_drawer_items);
        TypedArray icon = getResources().obtainTypedArray(R.array.nav_drawer_icons);

        List navItems = new ArrayList();
        for (int i = 0; i < title.length; i++) {
            DrawerMenuItem item = new DrawerMenuItem();
            item.setName(title[i]);
            item.setIconRes(icon.getResourceId(i, -1));
            navItems.add(item);
        }
        return navItems;
    }

    /**
     * The class is instantiated by reflection, so it needs an accessible no-argument constructor.
     * It is placed in R.id.container under its simple name as tag, then the drawer row at position
     * is checked and the list redrawn. Any exception is only logged.
     */
    public void setFragment(int position, Class fragmentClass) {
        try {
            currentFragment = (Fragment) fragmentClass.newInstance();
            ag fm = f().a();
            fm.b(R.id.container, currentFragment, fragmentClass.getSimpleName());
            fm.a();

            drawerList.setItemChecked(position, true);
            drawerLayout.i(drawerList);
            drawerList.invalidateViews();
        } catch (Exception ex) {
            Log.e("setFragment", ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Empty makerApps means nothing is left to show here: the loader is stopped and the
        // activity closes without opening AdsActivity.
        if (makerApps.size() < 1) {
            loader.cancel(true);
            finish();
        } else if (NetworkHelper.isFirstRun(this)) {
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                NetworkHelper.showFirstRunDialog(this);
                // The Handler posts to this thread after 2000 ms; until backPressedOnce is set
                // false again, a further press goes to super.onBackPressed.
                new Handler().postDelayed(new ResetFlagTask(this), 2000);
            }
        } else {
            // After normal back handling, AdsActivity is opened and FinishActivityTask runs 2050
            // ms later on a separate Timer thread.
            super.onBackPressed();
            startActivity(new Intent(this, AdsActivity.class));
            Timer timer = new Timer();
            timer.schedule(new FinishActivityTask(this), 2050);
            loader.cancel(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.a(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        language = Locale.getDefault().getLanguage();

        if (toolbar != null) {
            a(toolbar);
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setLogo(R.mipmap.ic_launcher);
        }

        g().a(R.string.app_name);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.list_slidermenu);
        List navDrawerItems = createNavItems();
        navAdapter = new DrawerMenuAdapter(getApplicationContext(), navDrawerItems);
        drawerList.setAdapter(navAdapter);
        drawerList.setOnItemClickListener(this);
        drawerToggle = new DrawerToggle(this, this, drawerLayout,
                toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
        // Only on a fresh start, because on re-creation the fragment manager restores the previous
        // fragment itself. If enabled is not 1, the container stays empty.
        if (savedInstanceState == null) {
            if (NetworkHelper.enabled == 1) {
                setFragment(0, HomeFragment.class);
            }
        }
        loader.execute();

        NetworkHelper.reportInstall(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loader.cancel(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Cases follow the order of nav_drawer_items: 0 home, 1 share a store link through a
        // chooser, 2 the developer page; any other position does nothing.
        switch (position) {
            case 0:
               if (NetworkHelper.enabled == 1) {
                    setFragment(0, HomeFragment.class);
                } else {
                    drawerLayout.i(drawerList);
                }
                break;
            case 1:
                drawerLayout.i(drawerList);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=vi.tntstudio.wifichua.wifimienphi");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
                break;
            case 2:
                drawerLayout.i(drawerList);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If drawerToggle handles the item, true is returned at once and the menu switch is
        // skipped.
        if (drawerToggle.a(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_settings:
                // After opening MultiMaker, execution still falls through to super, whose result
                // is returned.
                startActivity(new Intent(this, MultiMaker.class));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.a();
    }

}
