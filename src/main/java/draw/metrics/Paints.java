/*
 * Pairs two Android Paint objects, one for a shader and one for an indicator, as a value object. A
 * mask picks which arguments are replaced by fresh anti-aliased Paints, and equals and hashCode
 * combine both fields.
 */
package draw.metrics;

import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

/**
 * <b>Paints</b>
 */
public final class Paints {
	
	/**
	 * shader paint
	 */
	public final Paint shaderPaint;
	
	/**
	 * göstergi paintı
	 */
	public final Paint indicatorPaint;
	
	// each set bit of defaultsMask replaces the matching argument with a new anti-aliased Paint
	public Paints(Paint shaderPaint, Paint indicatorPaint, int defaultsMask) {
		if ((defaultsMask & 1) != 0) {
			shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		
		if ((defaultsMask & 2) != 0) {
			indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		// The checks come after the defaults, so a null argument passes only when its bit is set.
		Intrinsics.checkNotNullParameter(shaderPaint, "shaderPaint");
		Intrinsics.checkNotNullParameter(indicatorPaint, "indicatorPaint");
		this.shaderPaint = shaderPaint;
		this.indicatorPaint = indicatorPaint;
	}
	public Paints() {
		// Mask 3 sets both bits, so the null arguments are never checked and both Paints are new.
		this(null, null, 3);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ( o instanceof Paints) {
			Paints paints = (Paints) o;
			if (Intrinsics.areEqual(shaderPaint,paints.shaderPaint)) {
				if (Intrinsics.areEqual(indicatorPaint,paints.indicatorPaint)) {
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		Paint paint = shaderPaint;
		// The result is the shader hash times 31 plus the indicator hash, and a null field counts
		// as 0.
		int result = (paint != null ? paint.hashCode() : 0)* 31;
		paint = indicatorPaint;
		return result + (paint != null ? paint.hashCode(): 0);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("Paints(shaderPaint=");
		builder.append(shaderPaint);
		builder.append(", indicatorPaint=");
		builder.append(indicatorPaint);
		builder.append(")");
		return builder.toString();
	}
}
