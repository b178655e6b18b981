/*
 * RxJava Predicate switched on an integer type, with shared instances exposed as constants. Seven
 * branches cast the item to Resource, pass it to b_2.n and accept it only when getData() is
 * non-null; DAILY_TYPE_CHECK instead casts to BusEvent and accepts only when its type field equals
 * 3. Handing an item of the wrong class to a constant fails its cast with ClassCastException.
 */
package app.weather.base;

import androidx.collection.ArrayMap;
import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.WidgetUpdateWork;

import io.reactivex.functions.Predicate;
import app.location.WeatherPagerFragment;
import events.BusEvent;

public final class ResourceFilterPredicate implements Predicate {
    /**
     * Seven of the eight constants behave identically; only DAILY_TYPE_CHECK differs.
     */
    public static final ResourceFilterPredicate EMPTY_CHECK = new ResourceFilterPredicate(0);
    public static final ResourceFilterPredicate DATA_CHECK = new ResourceFilterPredicate(1);
    public static final ResourceFilterPredicate DAILY_TYPE_CHECK = new ResourceFilterPredicate(2);
    public static final ResourceFilterPredicate DATA_CHECK_TWO = new ResourceFilterPredicate(3);
    public static final ResourceFilterPredicate DATA_CHECK_THREE = new ResourceFilterPredicate(4);
    public static final ResourceFilterPredicate REMOTE_UPDATE_CHECK = new ResourceFilterPredicate(5);
    public static final ResourceFilterPredicate REMOTE_RETRY_CHECK = new ResourceFilterPredicate(6);
    public static final ResourceFilterPredicate WIDGET_UPDATE_CHECK = new ResourceFilterPredicate(7);

    /**
     * Selects the branch; the constants use 0 to 7, while any other value given to the public
     * constructor falls to the default branch.
     */
    public final int type;

    public ResourceFilterPredicate(int i) {
        this.type = i;
    }

    @Override
    public final boolean test(Object it) {
        // Starts false so each branch only has to set it on a match.
        boolean result = false;
        switch (this.type) {
            case 0:
                Resource obj = (Resource) it;
                b_2.n(obj, "it");
                // Example: a Resource whose getData() returns null is rejected by every Resource
                // branch.
                if (obj.getData() != null) {
                    result = true;
                }
                return result;
            case 1:
                Resource obj0 = (Resource) it;
                b_2.n(obj0, "it");
                if (obj0.getData() != null) {
                    result = true;
                }
                return result;
            // Example: a BusEvent with type 3 yields true, one with type 2 yields false, and a
            // Resource here throws ClassCastException.
            case 2:
                BusEvent obj1 = (BusEvent) it;
                b_2.n(obj1, "it");
                if (obj1.type == 3) {
                    result = true;
                }
                return result;
            case 3:
                Resource obj2 = (Resource) it;
                b_2.n(obj2, "it");
                if (obj2.getData() != null) {
                    result = true;
                }
                return result;
            case 4:
                Resource obj3 = (Resource) it;
                b_2.n(obj3, "it");
                if (obj3.getData() != null) {
                    result = true;
                }
                return result;
            case 5:
                Resource obj4 = (Resource) it;
                ArrayMap<String, Long> cache = RemoteUpdateWork.updateTimes;
                b_2.n(obj4, "it");
                if (obj4.getData() != null) {
                    result = true;
                }
                return result;
            case 6:
                Resource obj5 = (Resource) it;
                ArrayMap<String, Long> cache1 = RemoteUpdateWork.updateTimes;
                b_2.n(obj5, "it");
                if (obj5.getData() != null) {
                    result = true;
                }
                return result;
            // Serves WIDGET_UPDATE_CHECK (type 7) and any unknown type, returning the result of
            // the Resource data test directly.
            default:
                Resource obj6 = (Resource) it;
                WidgetUpdateWork.Companion cache2 = WidgetUpdateWork.Companion;
                b_2.n(obj6, "it");
                if (obj6.getData() != null) {
                    return true;
                }
                return false;
        }
    }
}
