/*
 * RxJava Predicate whose seven shared instances differ only in the integer type that picks a
 * switch branch. Every branch casts the item to Resource, passes it to b_2.n under the name "it"
 * and returns true exactly when getData() is non-null, so each constant filters Resources the same
 * way and any non-Resource item fails with ClassCastException.
 */
package app.weather.base;

import androidx.collection.ArrayMap;
import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.WidgetUpdateWork;

import io.reactivex.functions.Predicate;

public final class ResourceStatePredicate implements Predicate {
    public static final ResourceStatePredicate BRIEF_CHECK_A = new ResourceStatePredicate(0);
    public static final ResourceStatePredicate BRIEF_CHECK_B = new ResourceStatePredicate(1);
    public static final ResourceStatePredicate DATA_CHECK = new ResourceStatePredicate(2);
    public static final ResourceStatePredicate REMOTE_CHECK_A = new ResourceStatePredicate(3);
    public static final ResourceStatePredicate REMOTE_CHECK_B = new ResourceStatePredicate(4);
    public static final ResourceStatePredicate REMOTE_CHECK_C = new ResourceStatePredicate(5);
    public static final ResourceStatePredicate WIDGET_CHECK = new ResourceStatePredicate(6);

    /**
     * Branch selector: 0 to 5 have explicit cases, while 6, used by WIDGET_CHECK, and any other
     * value passed to the public constructor take the default branch.
     */
    public final int type;

    public ResourceStatePredicate(int i) {
        this.type = i;
    }

    @Override
    public final boolean test(Object it) {
        // Initialised to false so the case branches need only flip it when data is found.
        boolean result = false;
        switch (this.type) {
            // Example: BRIEF_CHECK_A with a Resource whose getData() returns null yields false;
            // with any non-null data it yields true.
            case 0:
                Resource obj = (Resource) it;
                DailyBriefWeatherService.Companion cache = DailyBriefWeatherService.Companion;
                b_2.n(obj, "it");
                // Only nullness is tested, so the kind or size of the data never affects the
                // result.
                if (obj.getData() != null) {
                    result = true;
                }
                return result;
            case 1:
                Resource obj0 = (Resource) it;
                DailyBriefWeatherService.Companion cache0 = DailyBriefWeatherService.Companion;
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
                ArrayMap<String, Long> cache1 = RemoteUpdateWork.updateTimes;
                b_2.n(obj2, "it");
                if (obj2.getData() != null) {
                    result = true;
                }
                return result;
            case 4:
                Resource obj3 = (Resource) it;
                ArrayMap<String, Long> cache2 = RemoteUpdateWork.updateTimes;
                b_2.n(obj3, "it");
                if (obj3.getData() != null) {
                    result = true;
                }
                return result;
            case 5:
                Resource obj4 = (Resource) it;
                ArrayMap<String, Long> cache3 = RemoteUpdateWork.updateTimes;
                b_2.n(obj4, "it");
                if (obj4.getData() != null) {
                    result = true;
                }
                return result;
            // Returns its answer directly rather than through result, with the same outcome as the
            // cases above.
            default:
                Resource obj5 = (Resource) it;
                WidgetUpdateWork.Companion cache4 = WidgetUpdateWork.Companion;
                b_2.n(obj5, "it");
                if (obj5.getData() != null) {
                    return true;
                }
                return false;
        }
    }
}
