/*
 * Holds a shared array of attribute resource ids for styled-attribute lookups.
 */
package app.theme;

public abstract class ThemeAttrs {
    // Styleable attribute ids.
    public static final int[] attributeIds = new int[] {16842948, 16842987, 16842993, 2130903487, 2130903488,
            2130903489, 2130903490, 2130903491, 2130903636, 2130903914, 2130903968, 2130903974};
}
