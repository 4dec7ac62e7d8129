/*
 * Tests of the push messaging service. A data message with type "99" replaces the stored ad model
 * with the message's fields, and any other type, or none, leaves it as it was. A new token leads
 * to a topic subscription, which is checked through the service's log output. Each test seeds a
 * known ad model with storeAdModel so that a replacement can be detected.
 */
package com.belderia.idcardwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.belderia.idcardwallet.utils.AppPref;
import com.belderia.idcardwallet.utils.MyFirebaseMessagingService;
import com.belderia.idcardwallet.utils.adModel;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own service,
     * created through setupService.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    @Test
    public void adConfigMessageReplacesTheStoredAdModel() {
        storeAdModel("old");
        // The keys must match adModel's Gson field names, because the check at 296 looks each one
        // up in the stored model's JSON tree.
        Map<String, String> config = Map.of("ad_type", "2", "interstitial", "new-interstitial",
                "banner", "new-banner", "app_open", "new-app-open", "native_ad", "new-native",
                "rewarded", "new-rewarded", "app_id", "new-app-id", "publisher_id", "new-publisher");
        Bundle data = new Bundle();
        data.putString("type", "99");
        // Copies all eight entries into the data bundle next to the type "99" marker.
        config.forEach(data::putString);

        service.onMessageReceived(new RemoteMessage(data));

        // Serialising the stored model with Gson lets each message key be compared with the
        // matching field without calling its getters one by one.
        JsonObject stored = new Gson().toJsonTree(AppPref.getAdModel()).getAsJsonObject();
        // The key is passed as the assertion message, so a failure names the field that was not
        // replaced.
        config.forEach((key, value) -> assertEquals(key, value, stored.get(key).getAsString()));
    }

    @Test
    public void otherMessagesLeaveTheStoredAdModel() {
        storeAdModel("old");
        // Three messages that must not apply: type "1", no type at all, and an empty bundle; the
        // interstitial must still read "old" after all three.
        Bundle otherType = new Bundle();
        otherType.putString("type", "1");
        otherType.putString("interstitial", "new-interstitial");
        Bundle noType = new Bundle();
        noType.putString("interstitial", "new-interstitial");

        service.onMessageReceived(new RemoteMessage(otherType));
        service.onMessageReceived(new RemoteMessage(noType));
        service.onMessageReceived(new RemoteMessage(new Bundle()));

        assertEquals("old", AppPref.getAdModel().getInterstitial());
    }

    @Test
    public void newTokenSubscribesToTheCardWalletTopic() {
        service.onNewToken("token");
        // The subscription's completion listener runs on the main looper, so idling lets it log;
        // the line ends with the task's success flag, true here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").stream()
                .anyMatch(log -> log.msg.equals("subscribeToTopic onCompletetrue")));
    }

    /**
     * Stores a baseline model with ad type "1" and the given interstitial.
     */
    private static void storeAdModel(String interstitial) {
        adModel model = new adModel();
        model.setAdType("1");
        model.setInterstitial(interstitial);
        AppPref.setAdModel(model);
    }
}
