// Stand-in for the Smaato NextGen SDK core (not served): a function taking one value.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T t);
}
