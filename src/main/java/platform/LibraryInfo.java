package platform;

/**
 * A library record that components register; the container hands them out by this type.
 */
public interface LibraryInfo {
}
