/*
 * Read-only view of a list's layout: first and last visible or fully visible item positions,
 * orientation and span count.
 */
package layoutinfo;

public interface SmoothScrollHost {

    public int findFirstCompletelyVisibleItemPosition();

    public int findFirstVisibleItemPosition();

    public int findLastCompletelyVisibleItemPosition();

    public int findLastVisibleItemPosition();

    public int getOrientation();

    public int getSpanCount();


}
