/*
 * Consumer that writes each received string into the caller's params map under "devicemodel",
 * replacing any earlier value there.
 */
package ad.request.params;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;

public final class DeviceModelConsumer implements Consumer<String> {

    public final HashMap params;

    @Override
    public final void accept(String value) {
        params.put("devicemodel", value);
    }

    public DeviceModelConsumer(HashMap params) {
        this.params = params;
    }
}
