// Stand-in for the Smaato NextGen SDK core (not served): facts about the device.
package com.smaato.sdk.core.datacollector;

public interface DataCollector {
    SystemInfo getSystemInfo();
}
