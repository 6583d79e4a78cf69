/* Stand-in for the Crashlytics crash-report kit, which is not served here: a Fabric kit that reports nothing. */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
