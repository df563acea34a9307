/*
 * Rebuilds an ExoPlayer Cue from a Bundle whose keys come from CueKeys, through the shared
 * stateless INSTANCE. Each optional field is read only when its key is present, and paired fields
 * only when both of their keys are. All values then go through one Cue.Builder chain. Two static
 * helpers sit alongside: a seek-bar visibility helper for FarmSoundFragment and a StringBuilder
 * append helper.
 */
package ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.animal.sound.FarmSoundFragment;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.text.Cue;

import cue.CueKeys;
import kotlin.jvm.internal.Intrinsics;

/**
 * <b>MetricsBundleParser</b>
 */
public final class MetricsBundleParser implements Bundleable.Creator<Cue> {
	
	public static final MetricsBundleParser INSTANCE = new MetricsBundleParser();
	
	
	public MetricsBundleParser(){}
	
	
	@Override
	
	public Cue fromBundle(Bundle bundle) {
		
		// These four use plain getters, which return null for an absent key, and any null goes to
		// the builder unchanged.
		CharSequence text = bundle.getCharSequence(CueKeys.KEY_TEXT);
		// The getSerializable result is cast, so a stored value that is not a Layout.Alignment
		// throws ClassCastException.
		Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(CueKeys.KEY_TEXT_ALIGNMENT);
		Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(CueKeys.KEY_MULTI_ROW_ALIGNMENT);
		Bitmap bitmap = bundle.getParcelable(CueKeys.KEY_BITMAP);
		
		float line;
		int lineType;
		// Line and line type are read as a pair. A bundle that holds KEY_LINE but not
		// KEY_LINE_TYPE gets the unset values for both.
		if (bundle.containsKey(CueKeys.KEY_LINE) && bundle.containsKey(CueKeys.KEY_LINE_TYPE)) {
			line = bundle.getFloat(CueKeys.KEY_LINE);
			lineType = bundle.getInt(CueKeys.KEY_LINE_TYPE);
		}
		else {
			// Cue.DIMEN_UNSET (-Float.MAX_VALUE) and Integer.MIN_VALUE mark a field as absent
			// from the bundle.
			line = Cue.DIMEN_UNSET;
			lineType = Integer.MIN_VALUE;
		}
		
		int lineAnchor;
		if (bundle.containsKey(CueKeys.KEY_LINE_ANCHOR)) {
			lineAnchor = bundle.getInt(CueKeys.KEY_LINE_ANCHOR);
		}
		else {
			lineAnchor = Integer.MIN_VALUE;
		}
		
		float position;
		if (bundle.containsKey(CueKeys.KEY_POSITION)) {
			position = bundle.getFloat(CueKeys.KEY_POSITION);
		}
		else {
			position = Cue.DIMEN_UNSET;
		}
		
		int positionAnchor;
		if (bundle.containsKey(CueKeys.KEY_POSITION_ANCHOR)) {
			positionAnchor = bundle.getInt(CueKeys.KEY_POSITION_ANCHOR);
		}
		else {
			positionAnchor = Integer.MIN_VALUE;
		}
		
		float textSize;
		int textSizeType;
		// The same pair rule as for the line applies here: both text size keys must be present, or
		// both values fall back to unset.
		if (bundle.containsKey(CueKeys.KEY_TEXT_SIZE) && bundle.containsKey(CueKeys.KEY_TEXT_SIZE_TYPE)) {
			textSize = bundle.getFloat(CueKeys.KEY_TEXT_SIZE);
			textSizeType = bundle.getInt(CueKeys.KEY_TEXT_SIZE_TYPE);
		}
		else {
			textSize = Cue.DIMEN_UNSET;
			textSizeType = Integer.MIN_VALUE;
		}
		
		float size;
		if (bundle.containsKey(CueKeys.KEY_SIZE)) {
			size = bundle.getFloat(CueKeys.KEY_SIZE);
		}
		else {
			size = Cue.DIMEN_UNSET;
		}
		
		float bitmapHeight;
		if (bundle.containsKey(CueKeys.KEY_BITMAP_HEIGHT)) {
			bitmapHeight = bundle.getFloat(CueKeys.KEY_BITMAP_HEIGHT);
		}
		else {
			bitmapHeight = Cue.DIMEN_UNSET;
		}
		
		boolean hasWindowColor;
		int windowColor;
		// hasWindowColor records whether a color was stored at all, apart from the color value
		// itself.
		if (bundle.containsKey(CueKeys.KEY_WINDOW_COLOR)) {
			hasWindowColor = true;
			windowColor = bundle.getInt(CueKeys.KEY_WINDOW_COLOR);
		}
		else {
			hasWindowColor = false;
			// Black is used when no window color was stored.
			windowColor = Color.BLACK;
		}
		
		boolean windowColorSet;
		// Both conditions are needed. KEY_WINDOW_COLOR_SET true with no KEY_WINDOW_COLOR still
		// gives false, and the window color ends up cleared.
		if (bundle.getBoolean(CueKeys.KEY_WINDOW_COLOR_SET,false) && hasWindowColor) {
			windowColorSet = true;
		}
		else {
			windowColorSet = false;
		}
		
		int verticalType;
		if (bundle.containsKey(CueKeys.KEY_VERTICAL_TYPE)) {
			verticalType = bundle.getInt(CueKeys.KEY_VERTICAL_TYPE);
		}
		else {
			verticalType = Integer.MIN_VALUE;
		}
		
		float shearDegrees;
		if (bundle.containsKey(CueKeys.KEY_SHEAR)) {
			shearDegrees = bundle.getFloat(CueKeys.KEY_SHEAR);
		}
		else {
			// Unlike the other floats, a missing shear falls back to 0 degrees rather than
			// Cue.DIMEN_UNSET.
			shearDegrees = 0.0f;
		}
		
		// The builder keeps the window colour with its flag cleared when the flag is false.
		Cue.Builder cue = new Cue.Builder().setText(text).setTextAlignment(textAlignment)
				.setMultiRowAlignment(multiRowAlignment).setBitmap(bitmap).setLine(line, lineType).setLineAnchor(lineAnchor)
				.setPosition(position).setPositionAnchor(positionAnchor).setTextSize(textSize, textSizeType).setSize(size)
				.setBitmapHeight(bitmapHeight).setWindowColor(windowColor).setVerticalType(verticalType).setShearDegrees(shearDegrees);
		return (windowColorSet ? cue : cue.clearWindowColor()).build();
	}
	
	/**
	 * Throws with label as the message if seekBar is null, sets its visibility, then returns the
	 * view with viewId from the fragment root.
	 */
	public static View findViewAndSetVisibility(AppCompatSeekBar seekBar, String label, int visibility, FarmSoundFragment fragment, int viewId) {
		Intrinsics.checkNotNull(seekBar, label);
		seekBar.setVisibility(visibility);
		return fragment.getRootView().findViewById(viewId);
	}
	
	/**
	 * Changes builder and returns its whole contents, not just the new part: builder "x=", value 5
	 * and suffix "px" give "x=5px".
	 */
	public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}
}
