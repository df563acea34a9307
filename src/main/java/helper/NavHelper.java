package helper;

/**
 * The navigation helper field of ScanMenuActivity; it holds nothing.
 */
public final class NavHelper {
}
