package app.api;

import java.io.IOException;

import app.weather.ConfigRepository;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/*
 * Adds the weather API key from the remote configuration to every request as the apikey parameter
 * (left off while the configuration has none).
 */
public final class ApiKeyInterceptor implements Interceptor {
    private final ConfigRepository configRepository;

    public ApiKeyInterceptor(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String apiKey = configRepository.getApiKey();
        if (apiKey == null || apiKey.isEmpty()) {
            return chain.proceed(chain.request());
        }
        HttpUrl url = chain.request().url().newBuilder().addQueryParameter("apikey", apiKey).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
