/* Stand-in for the UMP consent SDK's internal handler module (not served). */
package consent;

public final class HandlerModule {
  public static final Provider provider = () -> ConsentModule.handler;

  private HandlerModule() {}
}
