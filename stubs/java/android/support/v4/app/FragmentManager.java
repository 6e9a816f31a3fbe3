// Stand-in for android.support.v4.app.FragmentManager (Android support library, not on Maven Central).
// Wraps a framework android.app.FragmentManager, mapping its Host fragments back to the support fragments.
// Wrappers of the same framework manager are equal (Glide keys a map by the manager).
package android.support.v4.app;

public class FragmentManager {

    final android.app.FragmentManager fm;

    FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fm.beginTransaction());
    }

    public Fragment findFragmentById(int id) {
        return Fragment.ownerOf(fm.findFragmentById(id));
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.ownerOf(fm.findFragmentByTag(tag));
    }

    public int getBackStackEntryCount() {
        return fm.getBackStackEntryCount();
    }

    public void popBackStack() {
        fm.popBackStack();
    }

    public boolean popBackStackImmediate() {
        return fm.popBackStackImmediate();
    }

    public boolean isDestroyed() {
        return fm.isDestroyed();
    }

    /**
     * Equal when wrapping the same framework manager, whereas the support library's manager
     * compares by identity.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FragmentManager && ((FragmentManager) o).fm == fm;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(fm);
    }
}
