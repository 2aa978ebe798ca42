/*
 * Consumer that writes each received string into the caller's params map under "bundle", replacing
 * any earlier value.
 */
package ad.request.params;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;

public final class BundleConsumer  implements Consumer<String> {

    public final HashMap params;

    @Override
    public final void accept(String value) {
        params.put("bundle", value);
    }

    public BundleConsumer(HashMap params) {
        this.params = params;
    }
}
