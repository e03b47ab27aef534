// Stand-in for Google's Instant Apps library (com.google.android.instantapps:instantapps, not on Maven Central),
// which Stripe's payment confirmation asks: this app is installed, never run as an instant app.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {
    public static boolean isInstantApp(Context context) {
        return false;
    }
}
