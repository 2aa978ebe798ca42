/*
 * Consumer that writes each Integer into the caller's params map under "coppa" as text, so 1
 * becomes "1" and null becomes "null".
 */
package ad.request.params;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;

public final class CoppaConsumer implements Consumer<Integer> {

    public final HashMap params;

    @Override
    public final void accept(Integer value) {
        params.put("coppa", String.valueOf(value));
    }

    public CoppaConsumer(HashMap params) {
        this.params = params;
    }
}
