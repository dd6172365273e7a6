// Replacement for FlycoTabLayout's listener.CustomTabEntity: what a tab shows.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();
}
