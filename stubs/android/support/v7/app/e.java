// Stand-in for the support library's AppCompatActivity: a platform Activity whose toolbar is its
// action bar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class e extends Activity {
    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar */
    public a g() {
        return new a(getActionBar());
    }

    /** getSupportFragmentManager */
    public android.support.v4.app.FragmentManager f() {
        return new android.support.v4.app.FragmentManager(getFragmentManager());
    }
}
