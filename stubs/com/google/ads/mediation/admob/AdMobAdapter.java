// Stand-in for Google Mobile Ads' AdMob adapter class (not to be had here): named as the key of
// the network extras only.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
