// Stand-in for the Smaato NextGen SDK core (not served): facts about the system.
package com.smaato.sdk.core.datacollector;

public interface SystemInfo {
    String getUserAgent();
}
