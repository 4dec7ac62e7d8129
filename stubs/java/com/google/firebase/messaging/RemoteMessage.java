// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message's key/values.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Keeps reserved keys like from, which the real getData omits.
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (value != null) {
                data.put(key, value);
            }
        }
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
