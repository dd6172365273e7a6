/*
 * A service that can only be started: onBind returns null, so clients cannot bind to it.
 */
package com.velriria.taobaoke.base.mvc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * 基础Service
 */
public class BaseMVCService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }


}
