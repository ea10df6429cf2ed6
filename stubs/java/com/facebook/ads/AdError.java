// Stand-in for the Facebook Audience Network SDK (not rebuilt here): only what the app calls.
package com.facebook.ads;

/**
 * Why an ad failed to load.
 */
public class AdError {

    final String message;

    AdError(String message) {
        this.message = message;
    }
}
