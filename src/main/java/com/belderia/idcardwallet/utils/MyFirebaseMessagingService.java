/*
 * Receives Firebase Cloud Messaging callbacks. A data message of type "99" is copied field by
 * field into a new adModel and stored through AppPref, where IDAdConstants later reads the banner
 * id and ad type. A refreshed token triggers the topic subscription.
 */
package com.belderia.idcardwallet.utils;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "onMessageReceived");

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            try {
                // Type "99" carries a new ad configuration.
                if (remoteMessage.getData().get("type").equals("99")) {
                    adModel adModel = new adModel();
                    adModel.setAppOpen(remoteMessage.getData().get("app_open"));
                    adModel.setInterstitial(remoteMessage.getData().get("interstitial"));
                    adModel.setBanner(remoteMessage.getData().get("banner"));
                    adModel.setNativeAd(remoteMessage.getData().get("native_ad"));
                    adModel.setRewarded(remoteMessage.getData().get("rewarded"));
                    adModel.setPublisherId(remoteMessage.getData().get("publisher_id"));
                    adModel.setAppId(remoteMessage.getData().get("app_id"));
                    adModel.setAdType(remoteMessage.getData().get("ad_type"));

                    // Models built here keep updateDateTime at 0, since no data key sets it.
                    AppPref.setAdModel(adModel);

                    Log.e(TAG, "type" + ":" + remoteMessage.getData().get("type") + " ==> " + remoteMessage.getData().get("ad_type"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(token);
    }

    /**
     * Subscribes this installation to the "CardWallet" topic.
     *
     * @param token The new token.
     */
    public void sendRegistrationToServer(String token) {
        // Subscribes to a fixed topic, so this installation receives messages sent to
        // "CardWallet". The result is only logged, and a failure is not retried.
        FirebaseMessaging.getInstance().subscribeToTopic("CardWallet")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.d(TAG, "subscribeToTopic onComplete" + task.isSuccessful());
                    }
                });
    }
}
