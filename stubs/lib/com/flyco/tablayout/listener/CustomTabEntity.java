// Replacement for FlycoTabLayout's listener.CustomTabEntity: what a tab shows.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    /** Drawable resource shown above the title when selected; 0 for none. */
    int getTabSelectedIcon();

    /** Drawable resource shown above the title when not selected; 0 for none. */
    int getTabUnselectedIcon();
}
