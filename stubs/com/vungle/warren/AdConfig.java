// Stand-in for the Vungle SDK (not to be had here): play settings (none used).
package com.vungle.warren;

public class AdConfig {
}
