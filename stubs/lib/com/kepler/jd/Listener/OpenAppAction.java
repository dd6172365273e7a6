// Stand-in for the JD Kepler SDK's OpenAppAction: hears how opening a JD page went.
package com.kepler.jd.Listener;

public interface OpenAppAction {

    /** Opening started. */
    int OpenAppAction_start = 1;
    /** No JD app: the page went to the browser. */
    int OpenAppAction_result_NoJDAPP = 2;
    /** Nothing could open the page. */
    int OpenAppAction_result_ErrorScheme = 3;

    void onStatus(int status);
}
