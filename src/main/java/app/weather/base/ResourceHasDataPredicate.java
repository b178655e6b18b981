/*
 * RxJava Predicate with five shared instances chosen by an integer type; every branch casts the
 * item to Resource, passes it to b_2.n and returns true only when getData() is non-null, so all
 * five constants accept and reject exactly the same items.
 */
package app.weather.base;

import androidx.collection.ArrayMap;
import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.WidgetUpdateWork;

import io.reactivex.functions.Predicate;

public final class ResourceHasDataPredicate implements Predicate {
    public static final ResourceHasDataPredicate DATA_CHECK = new ResourceHasDataPredicate(0);
    public static final ResourceHasDataPredicate REMOTE_UPDATE_CHECK = new ResourceHasDataPredicate(1);
    public static final ResourceHasDataPredicate REMOTE_RETRY_CHECK = new ResourceHasDataPredicate(2);
    public static final ResourceHasDataPredicate WIDGET_UPDATE_CHECK = new ResourceHasDataPredicate(3);
    public static final ResourceHasDataPredicate WIDGET_FALLBACK_CHECK = new ResourceHasDataPredicate(4);

    /**
     * Selects the branch; 0 to 3 have their own case, and 4 or any other value lands in default.
     */
    public final int type;

    public ResourceHasDataPredicate(int i) {
        this.type = i;
    }

    @Override
    public final boolean test(Object it) {
        // Left false unless data is present, so a null getData() result is rejected.
        boolean result = false;
        switch (this.type) {
            case 0:
                // A non-Resource item makes this cast throw ClassCastException.
                Resource obj = (Resource) it;
                b_2.n(obj, "it");
                // Only nullness is checked, so any non-null data passes whatever it holds.
                if (obj.getData() != null) {
                    result = true;
                }
                return result;
            case 1:
                Resource obj0 = (Resource) it;
                ArrayMap<String, Long> cache = RemoteUpdateWork.updateTimes;
                b_2.n(obj0, "it");
                if (obj0.getData() != null) {
                    result = true;
                }
                return result;
            case 2:
                Resource obj1 = (Resource) it;
                ArrayMap<String, Long> cache1 = RemoteUpdateWork.updateTimes;
                b_2.n(obj1, "it");
                if (obj1.getData() != null) {
                    result = true;
                }
                return result;
            case 3:
                Resource obj2 = (Resource) it;
                WidgetUpdateWork.Companion cache2 = WidgetUpdateWork.Companion;
                b_2.n(obj2, "it");
                if (obj2.getData() != null) {
                    result = true;
                }
                return result;
            // Example: WIDGET_FALLBACK_CHECK (type 4) given a Resource with non-null data returns
            // true.
            default:
                Resource obj3 = (Resource) it;
                WidgetUpdateWork.Companion cache3 = WidgetUpdateWork.Companion;
                b_2.n(obj3, "it");
                if (obj3.getData() != null) {
                    return true;
                }
                return false;
        }
    }
}
