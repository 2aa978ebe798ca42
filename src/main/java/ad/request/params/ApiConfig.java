/*
 * Immutable pair of the request URL and user agent, each passed through requireNonNull on
 * construction.
 */
package ad.request.params;

import com.smaato.sdk.core.util.Objects;

public class ApiConfig {
    public final String url;
    public final String userAgent;

    public ApiConfig(String url, String userAgent) {
        this.url = Objects.requireNonNull(url);
        this.userAgent = Objects.requireNonNull(userAgent);
    }
}
