/*
 * active starts true and is a plain static shared by every reader in the process.
 */
package state;

/**
 * App-wide state. {@code active} is cleared when a lesson hands over to the colouring screen.
 */
public final class AppState {
    public static boolean active = true;
}
