/*
 * Holds the start, end and offset animations of one trim and relays their changes. Each animation
 * is registered with layerAnimations and reports to this object, which forwards onValueChanged to
 * every entry in listeners, such as a FillPathContent that added itself in its own setContents.
 */
package app.render;

import app.animation.BaseKeyframeAnimation;
import app.layer.LayerAnimations;
import app.model.ShapeTrimData;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
	public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
	public final boolean hidden;
	/**
	 * FillPathContent merges a trim only when this is 1.
	 */
	public final int type;
	public final BaseKeyframeAnimation<?, Float> start;
	public final BaseKeyframeAnimation<?, Float> end;
	public final BaseKeyframeAnimation<?, Float> offset;

	public TrimPathContent(LayerAnimations layerAnimations, ShapeTrimData trimPathData) {
		hidden = trimPathData.hidden;
		type = trimPathData.type;
		start = trimPathData.start.createAnimation();
		end = trimPathData.end.createAnimation();
		offset = trimPathData.offset.createAnimation();

		layerAnimations.addAnimation(start);
		layerAnimations.addAnimation(end);
		layerAnimations.addAnimation(offset);

		start.listeners.add(this);
		end.listeners.add(this);
		offset.listeners.add(this);
	}

	@Override
	public void onValueChanged() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).onValueChanged();
		}
	}

	@Override
	public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
	}
}
