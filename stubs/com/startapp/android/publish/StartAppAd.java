// Stand-in for the StartApp ad SDK's StartAppAd: ad services are not rebuilt here. It shows no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}
}
