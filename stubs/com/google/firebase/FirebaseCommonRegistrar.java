// Stand-in for firebase-common's registrar, whose served build lacks these two members: b gives the app's
// target SDK, d the package that installed the app (empty when none did).
package com.google.firebase;

import android.content.Context;

public final class FirebaseCommonRegistrar {

    public static String b(Context context) {
        return String.valueOf(context.getApplicationInfo().targetSdkVersion);
    }

    public static String d(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer : "";
    }
}
