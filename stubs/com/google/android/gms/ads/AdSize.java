// Stand-in for the ad SDK's AdSize: ad services are not rebuilt here. Only the banner size.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
