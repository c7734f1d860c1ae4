// Stand-in for the JPush SDK's JCommonService: a plain Service that the app subclasses and declares;
// the real one keeps the push connection alive, which the stand-in has none of.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
