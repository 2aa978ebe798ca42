// Stand-in for the Pollfish SDK 5 (not served; a survey service): where the survey indicator sits.
package com.pollfish.constants;

public enum Position {
    MIDDLE_RIGHT
}
