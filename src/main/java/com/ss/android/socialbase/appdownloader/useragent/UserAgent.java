/*
 * Builds a fixed user-agent string once, when the class loads, from the device's Android release,
 * model and build ID, leaving out any part that is empty.
 */
package com.ss.android.socialbase.appdownloader.useragent;

import android.os.Build;
import android.text.TextUtils;

public class UserAgent {

    public static final String userAgent;

    static {
        StringBuilder sb = new StringBuilder("AppDownloader");
        boolean hasBuild = !TextUtils.isEmpty(Build.VERSION.RELEASE);
        boolean hasBuildID = !TextUtils.isEmpty(Build.ID);
        // The model is used only on release builds, where the codename is "REL".
        boolean hasModel = "REL".equals(Build.VERSION.CODENAME) && !TextUtils.isEmpty(Build.MODEL);

        if (hasBuild)
            sb.append("/").append(Build.VERSION.RELEASE);
        sb.append(" (Linux; U; Android");
        if (hasBuild)
            sb.append(" ").append(Build.VERSION.RELEASE);
        // If all three values are empty, the result is "AppDownloader (Linux; U; Android)".
        if (hasModel || hasBuildID) {
            sb.append(";");
            if (hasModel) {
                sb.append(" ").append(Build.MODEL);
            }
            if (hasBuildID) {
                sb.append(" Build/").append(Build.ID);
            }

        }
        sb.append(")");
        userAgent = sb.toString();
    }

}
