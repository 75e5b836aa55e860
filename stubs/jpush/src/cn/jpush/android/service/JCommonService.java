// Stand-in for JPush (cn.jpush.android): the real one keeps a connection to JPush's push servers, which this build has no
// access to. Only the members this app calls.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service apps extend to host the push connection; without a push server it offers no binding. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
