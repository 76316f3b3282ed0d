// Stand-in for the mobile ads SDK, which is not served here: an error that the app only passes on.
package com.google.android.gms.ads;

/**
 * Holds no code or message, unlike the ads SDK's AdError, which carries both.
 */
public class AdError {
}
