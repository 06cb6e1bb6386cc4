/*
 * Holds one permission name as a string constant that code can reference.
 */
package in.cydenix.ariseappstore;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "in.cydenix.ariseappstore.permission.C2D_MESSAGE";
    }
}
