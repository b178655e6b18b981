/*
 * RxJava Predicate whose behaviour is selected by an integer type, with one shared instance per
 * type exposed as constants. Every branch casts the item to Resource, passes it to b_2.n under the
 * name "it", and accepts it only when getData() is non-null, so all eight constants give the same
 * answer for the same Resource. An item of any other class fails the cast with ClassCastException.
 */
package app.weather.base;

import androidx.collection.ArrayMap;
import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.WidgetUpdateWork;

import io.reactivex.functions.Predicate;

public final class ResourceCheckPredicate implements Predicate {
    /**
     * Shared instances; each differs only in the type passed in, and test gives the same result
     * for all of them.
     */
    public static final ResourceCheckPredicate BRIEF_CHECK_A = new ResourceCheckPredicate(0);
    public static final ResourceCheckPredicate DATA_CHECK_A = new ResourceCheckPredicate(1);
    public static final ResourceCheckPredicate DATA_CHECK_B = new ResourceCheckPredicate(2);
    public static final ResourceCheckPredicate DATA_CHECK_C = new ResourceCheckPredicate(3);
    public static final ResourceCheckPredicate REMOTE_CHECK_A = new ResourceCheckPredicate(4);
    public static final ResourceCheckPredicate REMOTE_CHECK_B = new ResourceCheckPredicate(5);
    public static final ResourceCheckPredicate WIDGET_CHECK_A = new ResourceCheckPredicate(6);
    public static final ResourceCheckPredicate WIDGET_CHECK_B = new ResourceCheckPredicate(7);

    /**
     * Chooses the switch branch in test; the constants use 0 to 7, and the public constructor also
     * accepts other values.
     */
    public final int type;

    public ResourceCheckPredicate(int i) {
        this.type = i;
    }

    @Override
    public final boolean test(Object it) {
        // Stays false unless the branch finds data, so a Resource whose getData() returns null is
        // rejected.
        boolean result = false;
        switch (this.type) {
            // Example: BRIEF_CHECK_A (type 0) given a Resource with data returns true; with null
            // data it returns false.
            case 0:
                Resource obj = (Resource) it;
                DailyBriefWeatherService.Companion cache = DailyBriefWeatherService.Companion;
                b_2.n(obj, "it");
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
            case 2:
                Resource obj1 = (Resource) it;
                b_2.n(obj1, "it");
                if (obj1.getData() != null) {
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
                ArrayMap<String, Long> cache1 = RemoteUpdateWork.updateTimes;
                b_2.n(obj3, "it");
                if (obj3.getData() != null) {
                    result = true;
                }
                return result;
            case 5:
                Resource obj4 = (Resource) it;
                ArrayMap<String, Long> cache2 = RemoteUpdateWork.updateTimes;
                b_2.n(obj4, "it");
                if (obj4.getData() != null) {
                    result = true;
                }
                return result;
            case 6:
                Resource obj5 = (Resource) it;
                WidgetUpdateWork.Companion cache3 = WidgetUpdateWork.Companion;
                b_2.n(obj5, "it");
                if (obj5.getData() != null) {
                    result = true;
                }
                return result;
            // Reached by WIDGET_CHECK_B (type 7) and by any type outside 0 to 6; it returns
            // directly instead of through result.
            default:
                Resource obj6 = (Resource) it;
                WidgetUpdateWork.Companion cache4 = WidgetUpdateWork.Companion;
                b_2.n(obj6, "it");
                if (obj6.getData() != null) {
                    return true;
                }
                return false;
        }
    }
}
