// Stand-in for the mobile ads SDK, which is not served here: the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
