/*
 * Keeps the library set and the version registry exactly as passed; neither is copied.
 */
package platform;

import java.util.Set;

/**
 * Publishes the registered libraries together with the version registry.
 */
public final class InfoPublisher {
    public final Set libraries;
    public final VersionRegistry registry;

    public InfoPublisher(Set libraries, VersionRegistry registry) {
        this.libraries = libraries;
        this.registry = registry;
    }
}
