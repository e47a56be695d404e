// Stand-in for Firebase Cloud Messaging, which is not served here and whose tokens come from Google's
// servers: getToken() gives this app instance's registration token, a random one made once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        // Already complete here, unlike Firebase, whose task finishes later.
        return Tasks.forResult(token);
    }
}
