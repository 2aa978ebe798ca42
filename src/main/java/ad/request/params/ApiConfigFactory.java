/*
 * Builds an ApiConfig for the dependency container, taking the user agent from the DataCollector's
 * system info and the URL from the String registered under SOMA_API_URL.
 */
package ad.request.params;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class ApiConfigFactory implements ClassFactory {

    /**
     * Holds no state, so one shared instance can serve the container.
     */
    public static final  ApiConfigFactory instance = new ApiConfigFactory();

    @Override
    public final Object get(DiConstructor constructor) {
        String userAgent = constructor.get(DataCollector.class).getSystemInfo().getUserAgent();
        return new ApiConfig(
                constructor.get("SOMA_API_URL", String.class),
                userAgent);
    }
}
