// Stand-in for the AdColony SDK 4 (not served; an ad service): the zone of a request; its id reads "" while
// AdColony is not configured.
package com.adcolony.sdk;

public class AdColonyZone {
    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return AdColony.configured ? zoneId : "";
    }
}
