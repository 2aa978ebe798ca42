// Stand-in for the Pollfish SDK 5 (not served; a survey service): a survey reported to the listeners.
package com.pollfish.classes;

public class SurveyInfo {
}
