// Stand-in for the support library's FragmentTransaction, on the platform's.
package android.support.v4.app;

public class ag {
    private final android.app.FragmentTransaction transaction;

    ag(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** replace */
    public ag b(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** commit */
    public int a() {
        return transaction.commit();
    }
}
