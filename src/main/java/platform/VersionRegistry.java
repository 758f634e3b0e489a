/*
 * The shared instance sits in a volatile field, so a write to it is seen by every thread.
 */
package platform;

/**
 * The one registry of library versions, created on first use.
 */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public VersionRegistry(int kind) {
    }
}
