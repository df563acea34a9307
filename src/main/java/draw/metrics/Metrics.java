/*
 * Holds a center point, an HSL color triple and a density as one value object. The constructor can
 * swap some arguments for defaults, and equals, hashCode and toString are built over all four
 * fields.
 */
package draw.metrics;

import java.util.Arrays;

/**
 * <b>Metrics</b>
 */
public final class Metrics {
	
	/**
	 * x
	 */
	public float centerX;
	
	/**
	 * y
	 */
	public float centerY;
	
	/**
	 * HSL formatındaki renk
	 */
	public float[] hsl;
	
	/**
	 * yoğunluk
	 */
	public final float density;
	
	// each set bit of defaultsMask replaces the matching argument with its default value
	public Metrics(float centerX, float centerY, float[] hsl, float density, int defaultsMask) {
		
		// Bits 1, 2 and 4 cover centerX, centerY and hsl, and density has no bit. For example,
		// mask 5 zeroes centerX, keeps the given centerY and uses the default hsl of hue 0, full
		// saturation and mid lightness.
		if ((defaultsMask & 1) != 0) {
			centerX = 0;
		}
		
		if ((defaultsMask & 2) != 0) {
			centerY = 0;
		}
		
		if ((defaultsMask & 4) != 0) {
			hsl = new float[] {0f, 1f, 0.5f};
		}
		
		// The null check runs after the defaults, so a null hsl is accepted when bit 4 is set and
		// throws otherwise.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hsl, "hsl");
		this.centerX = centerX;
		this.centerY = centerY;
		this.hsl = hsl;
		this.density = density;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ( o instanceof Metrics) {
			Metrics metrics = (Metrics) o;
			// Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike
			// ==.
			if (Float.compare(centerX, metrics.centerX) == 0) {
				if (Float.compare(centerY, metrics.centerY) == 0) {
					if (kotlin.jvm.internal.Intrinsics.areEqual(hsl, metrics.hsl)) {
						if (Float.compare(density, metrics.density) == 0) {
							return true;
						}
						return false;
					}
				}
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		int result = Float.floatToIntBits(centerX) * 31;
		result = ((result + Float.floatToIntBits(centerY)) * 31);
		result = result + (hsl != null ? Arrays.hashCode(hsl) : 0);
		return (result * 31 + Float.floatToIntBits(density));
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("Metrics(centerX=").append(centerX).append(", centerY=").append(centerY).append(", hsl=").append(Arrays.toString(hsl));
		builder.append(", density=");
		builder.append(density);
		builder.append(")");
		return builder.toString();
	}
}
