// Stand-in for the support library's DrawerLayout: the first child is the content, the last is
// the drawer, which opens over the content and closes; a listener is told of both.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        /** onDrawerOpened */
        void a(View drawerView);

        /** onDrawerClosed */
        void b(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getDrawer().setVisibility(GONE);
    }

    public View getDrawer() {
        return getChildAt(getChildCount() - 1);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawerView) {
        if (!isDrawerOpen(drawerView)) {
            // Opens and reports at once; the library's DrawerLayout reports only after the slide
            // settles.
            drawerView.setVisibility(VISIBLE);
            if (listener != null) {
                listener.a(drawerView);
            }
        }
    }

    /** closeDrawer */
    public void i(View drawerView) {
        if (isDrawerOpen(drawerView)) {
            drawerView.setVisibility(GONE);
            if (listener != null) {
                listener.b(drawerView);
            }
        }
    }
}
