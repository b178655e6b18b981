/*
 * MainFragment's pager moves to the page of the city whose key was selected.
 */
package app.drawer;

public final class SelectCityPageRunnable implements Runnable {
    public final Object target;
    public final Object arg;

    public SelectCityPageRunnable(Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        MainFragment fragment = (MainFragment) target;
        fragment.getViewBinding().viewPager.setCurrentItem(fragment.findPageIndex((String) arg), false);
    }
}
