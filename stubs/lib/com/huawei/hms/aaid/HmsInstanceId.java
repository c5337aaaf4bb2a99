// Stand-in for Huawei Push Kit's HmsInstanceId (com.huawei.hms:push), which no registry serves. Push tokens come
// from HMS Core on Huawei devices, which this build has no way to reach: getToken fails as the real one does
// when HMS Core is missing.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available: no push token for app " + appId + " (" + scope + ")");
    }
}
