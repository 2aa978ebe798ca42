// Stand-in for the Smaato NextGen SDK core (not served): makes one object from the injector's bindings.
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor diConstructor);
}
