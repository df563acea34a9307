/* Stand-in for com.google.android.ump.ConsentRequestParameters (UMP SDK, not served). */
package com.google.android.ump;

public class ConsentRequestParameters {
  private final boolean tagForUnderAgeOfConsent;

  private ConsentRequestParameters(Builder builder) {
    tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
  }

  public boolean isTagForUnderAgeOfConsent() {
    return tagForUnderAgeOfConsent;
  }

  /**
   * Has no setConsentDebugSettings, which the UMP SDK's builder offers.
   */
  public static class Builder {
    private boolean tagForUnderAgeOfConsent;

    public Builder setTagForUnderAgeOfConsent(boolean tag) {
      tagForUnderAgeOfConsent = tag;
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters(this);
    }
  }
}
