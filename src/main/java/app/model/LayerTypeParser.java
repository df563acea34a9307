/*
 * Turns a layer's model number into a LayerType by enum position, so reordering LayerType would
 * change every mapping.
 */
package app.model;

/** Layer type from its model number. */
public final class LayerTypeParser {
    public enum LayerType { PRE_COMP, SOLID, IMAGE, NULL, SHAPE, TEXT, UNKNOWN }

    private LayerTypeParser() {
    }

    public static LayerType parse(int type) {
        LayerType[] types = LayerType.values();
        // 4 gives SHAPE; -1, or 6 and above, give UNKNOWN.
        return type >= 0 && type < types.length - 1 ? types[type] : LayerType.UNKNOWN;
    }
}
