// Stand-in for the ad SDK (com.google.ads): no ad network is reached here.
package com.google.ads;

public class AdSize {
	/**
	 * Holds no width or height, unlike the SDK's 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
