/* Stand-in for the consent SDK's copy of Guava's indexed list iterator (not served to it). */
package consent;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedIteratorBase implements ListIterator<Object> {
  private final int size;
  private int position;

  protected IndexedIteratorBase(int size, int position) {
    if (position < 0 || position > size) {
      throw new IndexOutOfBoundsException("position " + position + ", size " + size);
    }
    this.size = size;
    this.position = position;
  }

  protected abstract Object get(int index);

  @Override public boolean hasNext() { return position < size; }
  @Override public boolean hasPrevious() { return position > 0; }
  @Override public int nextIndex() { return position; }
  @Override public int previousIndex() { return position - 1; }

  @Override
  public Object next() {
    if (!hasNext()) throw new NoSuchElementException();
    return get(position++);
  }

  @Override
  public Object previous() {
    if (!hasPrevious()) throw new NoSuchElementException();
    return get(--position);
  }

  @Override public void remove() { throw new UnsupportedOperationException(); }
  @Override public void set(Object e) { throw new UnsupportedOperationException(); }
  @Override public void add(Object e) { throw new UnsupportedOperationException(); }
}
