package com.calrovan.project.ads.admob;

/**
 * Only its simple name is used: the native ad classes log under it.
 */
public class AdMobNativeAdvanceUnified {
}
