// Stand-in for the ad SDK (com.google.ads): no ad network is reached here.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		/**
		 * The SDK has more codes than NO_FILL.
		 */
		NO_FILL
	}
}
