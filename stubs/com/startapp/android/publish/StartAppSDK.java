// Stand-in for the StartApp ad SDK's set-up: ad services are not rebuilt here. It does nothing.
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {

	private StartAppSDK() {
	}

	public static void init(Context context, String appId, boolean returnAds) {
	}
}
