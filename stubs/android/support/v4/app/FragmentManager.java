// Stand-in for the support library's FragmentManager, on the platform's.
package android.support.v4.app;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public ag a() {
        return new ag(manager.beginTransaction());
    }
}
