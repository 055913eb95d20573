// Stand-in for the Audience Network SDK (not to be had here): an ad, as its listeners receive it.
package com.facebook.ads;

public interface Ad {
}
