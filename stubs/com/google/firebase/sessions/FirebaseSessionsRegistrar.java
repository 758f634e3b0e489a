package com.google.firebase.sessions;

import com.google.firebase.components.StandInComponent;

import container.DependencyContainer;

/**
 * Stand-in for Firebase's FirebaseSessionsRegistrar: a to f create the stand-ins of the sessions
 * library's services.
 */
public final class FirebaseSessionsRegistrar {
    public static Object a(DependencyContainer container) {
        return new StandInComponent("FirebaseSessions", container);
    }

    public static Object b(DependencyContainer container) {
        return new StandInComponent("SessionsSettings", container);
    }

    public static Object c(DependencyContainer container) {
        return new StandInComponent("SessionDatastore", container);
    }

    public static Object d(DependencyContainer container) {
        return new StandInComponent("SessionFirelogPublisher", container);
    }

    public static Object e(DependencyContainer container) {
        return new StandInComponent("SessionGenerator", container);
    }

    public static Object f(DependencyContainer container) {
        return new StandInComponent("SessionLifecycleServiceBinder", container);
    }
}
