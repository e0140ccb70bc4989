/*
 * Panel base address; RTXViewsTest expects the rtx web views to load exactly this.
 */
package com.renvavo.niceibo;

public class mURL {

    // The panel's base address; no panel can be had here, so it points at this machine.
    public static final String mPanelURL = "http://localhost:8080/";
}
