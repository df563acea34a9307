/*
 * Iterates an ImmutableListBase by index, starting at position, sized by list.size() at
 * construction, and reading elements through list.get.
 */
package consent;

public final class IndexedListIterator extends IndexedIteratorBase {
  public final ImmutableListBase list;

  public IndexedListIterator(ImmutableListBase list, int position) {
    super(list.size(), position);
    this.list = list;
  }

  @Override
  protected Object get(int index) {
    return list.get(index);
  }
}
