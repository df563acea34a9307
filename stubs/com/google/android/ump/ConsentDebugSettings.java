/* Stand-in for com.google.android.ump.ConsentDebugSettings (UMP SDK, not served). */
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
  /**
   * Only the EEA geography is defined here; the UMP SDK also has disabled and not-EEA values.
   */
  public static final int DEBUG_GEOGRAPHY_EEA = 1;

  private final int debugGeography;
  private final List<String> testDeviceHashedIds;

  private ConsentDebugSettings(Builder builder) {
    debugGeography = builder.debugGeography;
    testDeviceHashedIds = new ArrayList<>(builder.testDeviceHashedIds);
  }

  public static class Builder {
    private final List<String> testDeviceHashedIds = new ArrayList<>();
    private int debugGeography;

    public Builder(Context context) {}

    public Builder setDebugGeography(int geography) {
      debugGeography = geography;
      return this;
    }

    public Builder addTestDeviceHashedId(String hashedId) {
      testDeviceHashedIds.add(hashedId);
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings(this);
    }
  }
}
