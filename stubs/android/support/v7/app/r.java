// Stand-in for the support library's ActionBarDrawerToggle: the drawer's listener, with a toggle on
// the toolbar's navigation button that opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public class r implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openText;
    private final int closeText;

    public r(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openText, int closeText) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openText = openText;
        this.closeText = closeText;
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private void toggle() {
        View drawer = drawerLayout.getDrawer();
        if (drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.i(drawer);
        } else {
            drawerLayout.openDrawer(drawer);
        }
    }

    @Override
    public void a(View drawerView) {
        a();
    }

    @Override
    public void b(View drawerView) {
        a();
    }

    /** onConfigurationChanged */
    public void a(Configuration newConfig) {
        a();
    }

    /** syncState */
    public void a() {
        toolbar.setNavigationContentDescription(
                drawerLayout.isDrawerOpen(drawerLayout.getDrawer()) ? closeText : openText);
    }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            toggle();
            return true;
        }
        return false;
    }
}
