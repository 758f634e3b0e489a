package com.google.firebase.installations;

import com.google.firebase.components.StandInComponent;

import container.DependencyContainer;

/**
 * Stand-in for Firebase's FirebaseInstallationsRegistrar: createFirebaseInstallations creates the FirebaseInstallations service's stand-in.
 */
public final class FirebaseInstallationsRegistrar {
    public static Object createFirebaseInstallations(DependencyContainer container) {
        return new StandInComponent("FirebaseInstallations", container);
    }
}
