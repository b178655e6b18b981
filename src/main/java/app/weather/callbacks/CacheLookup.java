/*
 * Emits the air quality kept for a location key by the mapper, then completes; with nothing kept it
 * completes empty so the caller falls back to the network.
 */
package app.weather.callbacks;

import com.evbebex.weather.model.AqiModel;
import com.evbebex.weather.model.Resource;

import app.mapper.AqiResourceMapper;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CacheLookup implements ObservableOnSubscribe<Resource<AqiModel>> {
    private final String key;
    private final AqiResourceMapper mapper;

    public CacheLookup(String key, AqiResourceMapper mapper) {
        this.key = key;
        this.mapper = mapper;
    }

    @Override
    public void subscribe(ObservableEmitter<Resource<AqiModel>> emitter) {
        Resource<AqiModel> cached = mapper.cached(key);
        if (cached != null) {
            emitter.onNext(cached);
        }
        emitter.onComplete();
    }
}
