/*
 * Sets the paint's colour once at construction, then sets its alpha, and its colour filter when
 * one exists, on every draw before calling the base drawLayer. The opacity animation and any
 * colour-filter animation are registered with layerAnimations and report changes to this layer.
 * addValueCallback lets callers drive opacity from a callback or install a filter supplied by one.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import app.animation.BaseKeyframeAnimation;
import app.animation.IntegerKeyframeAnimation;
import app.animation.StaticKeyframeAnimation;
import app.drawable.AnimatedDrawable;
import app.layer.LayerAnimations;
import app.model.LayerTypeParser;
import app.model.SolidLayerData;
import app.parse.BlendModeParser;
import core.AnimationProperty;
import value.ValueCallback;

/**
 * Layer drawn in its solid colour at the alpha of its opacity animation. It draws nothing while hidden.
 */
public class SolidLayer extends BaseLayer {
	public final BaseKeyframeAnimation<Integer, Integer> opacity;
	/**
	 * Null until a COLOR_FILTER callback is added; while null, drawLayer does not touch the
	 * paint's filter.
	 */
	public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

	public final String layerName;
	public final boolean hidden;
	/**
	 * Kept so a replaced colour-filter animation can be removed from its animations list.
	 */
	public final LayerAnimations layerAnimations;

	public SolidLayer(AnimatedDrawable drawable, LayerAnimations layerAnimations, SolidLayerData layerData) {
		super(drawable, layerAnimations, BlendModeParser.parse(layerData.blendMode),
				LayerTypeParser.parse(layerData.layerType), layerData.inPoint, layerData.outPoint,
				layerData.width, layerData.height, layerData.parentId);
		this.layerAnimations = layerAnimations;

		layerName = layerData.name;
		hidden = layerData.hidden;
		// Set only here; drawLayer changes alpha and filter, never the colour.
		paint.setColor(layerData.solidColor);

		opacity = layerData.opacity.createAnimation();
		opacity.listeners.add(this);
		layerAnimations.addAnimation(opacity);
	}

	@Override
	public <T> void addValueCallback(T property, ValueCallback<T> callback) {
		// The base class gets every property first; only OPACITY and COLOR_FILTER get extra
		// handling here.
		super.addValueCallback(property, callback);
		if (property == AnimationProperty.OPACITY) {
			// The unchecked cast relies on the caller pairing OPACITY with an Integer callback.
			opacity.valueCallback = (ValueCallback<Integer>) callback;
		} else if (property == AnimationProperty.COLOR_FILTER) {
			// Any earlier filter animation is removed from layerAnimations before a new one takes its
			// place.
			if (colorFilterAnimation != null) {
				layerAnimations.animations.remove(colorFilterAnimation);
			}
			if (callback == null) {
				// A null callback clears the filter animation and the paint's filter.
				colorFilterAnimation = null;
				paint.setColorFilter(null);
			} else {
				// The callback is wrapped in a static animation that is listened to and registered
				// the same way as opacity.
				colorFilterAnimation =
						new StaticKeyframeAnimation<>((ValueCallback<ColorFilter>) callback, null);
				colorFilterAnimation.listeners.add(this);
				layerAnimations.addAnimation(colorFilterAnimation);
			}
		}
	}

	@Override
	public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		if (hidden) {
			return;
		}
		// The cast requires the opacity data to create an IntegerKeyframeAnimation, else it throws
		// ClassCastException. Example: opacity 50 with parentAlpha 255 gives 50 * 255 / 100 = 127
		// after integer division.
		IntegerKeyframeAnimation opacityAnimation = (IntegerKeyframeAnimation) opacity;
		// Opacity runs 0 to 100.
		paint.setAlpha(opacityAnimation.getIntValue(opacityAnimation.getCurrentKeyframe(),
				opacityAnimation.getInterpolatedProgress()) * parentAlpha / 100);

		if (colorFilterAnimation != null) {
			paint.setColorFilter(colorFilterAnimation.getValue());
		}

		super.drawLayer(canvas, parentMatrix, parentAlpha);
	}

	@Override
	public String getName() {
		return layerName;
	}
}
