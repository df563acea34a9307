/* Stand-in for the consent SDK's copy of Guava's index checks (not served to it). */
package consent;

public final class IndexChecks {
  private IndexChecks() {}

  public static void checkRange(int from, int to, int size) {
    if (from < 0 || to < from || to > size) {
      throw new IndexOutOfBoundsException("from " + from + ", to " + to + ", size " + size);
    }
  }

  public static int checkIndex(int index, int size, String desc) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in [0, " + size + ")");
    }
    return index;
  }
}
