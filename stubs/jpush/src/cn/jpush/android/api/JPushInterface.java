// Stand-in for JPush (cn.jpush.android): the real one keeps a connection to JPush's push servers, which this build has no
// access to. Only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/** Push setup. No push server is reached, so no message ever arrives. */
public class JPushInterface {
    private static boolean debug;
    private static Context context;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext();
        if (debug) Log.d("JPush", "init " + JPushInterface.context.getPackageName());
    }
}
