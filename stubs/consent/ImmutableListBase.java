/* Stand-in for the consent SDK's copy of Guava's ImmutableList (not served to it): a read-only array window. */
package consent;

import java.util.AbstractList;
import java.util.ListIterator;

import javax.annotation.CheckForNull;

public abstract class ImmutableListBase extends AbstractList<Object> {
  public abstract int getStart();

  public abstract int getEnd();

  @CheckForNull
  public abstract Object[] getBackingArray();

  @Override
  public ImmutableListBase subList(int fromIndex, int toIndex) {
    IndexChecks.checkRange(fromIndex, toIndex, size());
    return new OffsetListView(this, fromIndex, toIndex - fromIndex);
  }

  @Override
  public ListIterator<Object> listIterator(int index) {
    return new IndexedListIterator(this, index);
  }
}
