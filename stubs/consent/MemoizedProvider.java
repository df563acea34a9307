/* Stand-in for the UMP consent SDK's internal lazy singleton provider (not served). */
package consent;

public final class MemoizedProvider implements Provider {
  private final Provider source;
  private Object value;

  private MemoizedProvider(Provider source) {
    this.source = source;
  }

  public static Provider wrap(Provider source) {
    return source instanceof MemoizedProvider ? source : new MemoizedProvider(source);
  }

  @Override
  public synchronized Object get() {
    if (value == null) {
      value = source.get();
    }
    return value;
  }
}
