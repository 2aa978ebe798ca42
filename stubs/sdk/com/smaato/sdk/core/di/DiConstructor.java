// Stand-in for the Smaato NextGen SDK core (not served): the injector's bindings, by type and by name and type.
package com.smaato.sdk.core.di;

public interface DiConstructor {
    <T> T get(Class<T> type);

    <T> T get(String name, Class<T> type);
}
