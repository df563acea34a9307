/*
 * Presents length elements of another ImmutableListBase, beginning offset elements in and sharing
 * its backing array. Indices are checked against length, then shifted by offset into source.
 */
package consent;

import javax.annotation.CheckForNull;

public final class OffsetListView extends ImmutableListBase {
  public final ImmutableListBase source;
  public final transient int length;
  public final transient int offset;

  public OffsetListView(ImmutableListBase source, int offset, int length) {
    this.source = source;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final int getEnd() {
    // For example, a source start of 3 with offset 2 and length 4 gives start 5 and end 9 in
    // backing-array coordinates.
    return source.getStart() + offset + length;
  }

  @Override
  public final int getStart() {
    return source.getStart() + offset;
  }

  @CheckForNull
  @Override
  public final Object[] getBackingArray() {
    return source.getBackingArray();
  }

  @Override
  public final ImmutableListBase subList(int fromIndex, int toIndex) {
    IndexChecks.checkRange(fromIndex, toIndex, length);
    // With offset 2, subList(1, 3) becomes source.subList(3, 5), so the new view is built directly
    // on source rather than nested inside this view.
    return source.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkIndex(index, length, "index");
    return source.get(index + offset);
  }

  @Override
  public final int size() {
    return length;
  }

}
