// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging is not served by Maven Central):
// a message as handed to FirebaseMessagingService.onMessageReceived: the sender and the data map.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new HashMap<String, String>(data != null ? data : new HashMap<String, String>()));
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
