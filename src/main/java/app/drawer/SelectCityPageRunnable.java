/*
 * Runnable standing for a lambda picked by kind. Kind 2: MainFragment's pager moves to the page of
 * the city whose key was selected.
 */
package app.drawer;

public final class SelectCityPageRunnable implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public SelectCityPageRunnable(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainFragment fragment = (MainFragment) target;
        fragment.getViewBinding().viewPager.setCurrentItem(fragment.findPageIndex((String) arg), false);
    }
}
