/*
 * Emits the air quality last loaded for a location key (kept by AqiResourceMapper for 25 minutes' refreshes),
 * then completes; with nothing loaded yet it completes empty and the AQI card waits for its refresh task.
 */
package app.weather;

import com.evbebex.weather.model.AqiModel;
import com.evbebex.weather.model.Resource;

import app.mapper.AqiResourceMapper;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AqiFetcher implements ObservableOnSubscribe<Resource<AqiModel>> {
    public final String key;

    public AqiFetcher(String key) {
        this.key = key;
    }

    @Override
    public void subscribe(ObservableEmitter<Resource<AqiModel>> emitter) {
        Resource<AqiModel> cached = new AqiResourceMapper().cached(key);
        if (cached != null) {
            emitter.onNext(cached);
        }
        emitter.onComplete();
    }
}
