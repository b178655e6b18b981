/*
 * MainFragment's pager moves to the page of the city whose key was selected.
 */
package app.drawer;

public final class SelectCityPageRunnable implements Runnable {
    public final MainFragment fragment;
    public final String locationKey;

    public SelectCityPageRunnable(MainFragment fragment, String locationKey) {
        this.fragment = fragment;
        this.locationKey = locationKey;
    }

    @Override
    public void run() {
        fragment.getViewBinding().viewPager.setCurrentItem(fragment.findPageIndex(locationKey), false);
    }
}
