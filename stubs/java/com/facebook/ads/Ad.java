// Stand-in for the Facebook Audience Network SDK (not rebuilt here): only what the app calls.
package com.facebook.ads;

/**
 * An ad that reports to a listener.
 */
public interface Ad {
}
