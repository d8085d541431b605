package com.google.ads;

/** Stand-in for the AdMob SDK's ad request: ads are an outside service that is not rebuilt here. */
public class AdRequest {
}
