// Stand-in for Huawei AppGallery Connect's AGConnectServicesConfig (com.huawei.agconnect:agconnect-core), which no
// registry serves: reads the app's assets/agconnect-services.json and looks a value up by its path ("client/app_id").
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AGConnectServicesConfig {
    private final Context context;
    private JSONObject config;

    private AGConnectServicesConfig(Context context) {
        this.context = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context.getApplicationContext() == null ? context : context.getApplicationContext());
    }

    public String getString(String path) {
        Object node = config();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (!(node instanceof JSONObject)) return null;
            node = ((JSONObject) node).opt(part);
        }
        return node == null || node instanceof JSONObject ? null : String.valueOf(node);
    }

    private synchronized JSONObject config() {
        if (config == null) {
            try (InputStream in = context.getAssets().open("agconnect-services.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                config = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                config = new JSONObject();
            }
        }
        return config;
    }
}
