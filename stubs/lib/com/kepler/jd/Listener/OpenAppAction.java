// Stand-in for the JD Kepler SDK's OpenAppAction: hears how opening a JD page went.
package com.kepler.jd.Listener;

public interface OpenAppAction {

    void onStatus(int status);
}
