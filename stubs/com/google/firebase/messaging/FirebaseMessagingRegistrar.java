package com.google.firebase.messaging;

import com.google.firebase.components.StandInComponent;

import container.DependencyContainer;

/**
 * Stand-in for Firebase's FirebaseMessagingRegistrar: createFirebaseMessaging creates the FirebaseMessaging service's stand-in.
 */
public final class FirebaseMessagingRegistrar {
    public static Object createFirebaseMessaging(DependencyContainer container) {
        return new StandInComponent("FirebaseMessaging", container);
    }
}
