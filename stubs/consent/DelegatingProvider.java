/* Stand-in for the UMP consent SDK's internal delegating provider (not served): bound once, after creation. */
package consent;

public final class DelegatingProvider implements Provider {
  public Provider delegate;

  @Override
  public Object get() {
    return delegate.get();
  }
}
