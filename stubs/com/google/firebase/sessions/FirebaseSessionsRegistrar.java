/*
 * Each static method wraps the given container in a StandInComponent named after one sessions
 * service; unlike Firebase, no real service is built.
 */
package com.google.firebase.sessions;

import com.google.firebase.components.StandInComponent;

import container.DependencyContainer;

/**
 * Stand-in for Firebase's FirebaseSessionsRegistrar: each create method creates the stand-in of
 * one of the sessions library's services.
 */
public final class FirebaseSessionsRegistrar {
    public static Object createFirebaseSessions(DependencyContainer container) {
        return new StandInComponent("FirebaseSessions", container);
    }

    public static Object createSessionsSettings(DependencyContainer container) {
        return new StandInComponent("SessionsSettings", container);
    }

    public static Object createSessionDatastore(DependencyContainer container) {
        return new StandInComponent("SessionDatastore", container);
    }

    public static Object createSessionFirelogPublisher(DependencyContainer container) {
        return new StandInComponent("SessionFirelogPublisher", container);
    }

    public static Object createSessionGenerator(DependencyContainer container) {
        return new StandInComponent("SessionGenerator", container);
    }

    public static Object createSessionLifecycleServiceBinder(DependencyContainer container) {
        return new StandInComponent("SessionLifecycleServiceBinder", container);
    }
}
