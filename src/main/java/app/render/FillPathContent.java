/*
 * Builds the fill outline for one shape and caches it until something it listens to changes. The
 * shape animation and any merged trim paths call onValueChanged, which clears pathValid and
 * invalidates the drawable. The next getPath then rebuilds the path from the shape's current
 * value, sets even-odd filling and lets trimPathMerger cut it. Trim paths affect the result only
 * after setContents has registered them.
 */
package app.render;

import android.graphics.Path;

import app.animation.BaseKeyframeAnimation;
import app.animation.ShapeKeyframeAnimation;
import app.drawable.AnimatedDrawable;
import app.layer.LayerAnimations;
import app.model.ShapeFill;

import java.util.ArrayList;
import java.util.List;

public class FillPathContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
	public final boolean hidden;

	public final AnimatedDrawable drawable;
	public final ShapeKeyframeAnimation shape;

	/**
	 * False means path is rebuilt on the next getPath call; onValueChanged is what sets it back to
	 * false.
	 */
	public boolean pathValid;

	public final Path path = new Path();
	public final TrimPathMerger trimPathMerger = new TrimPathMerger();

	public FillPathContent(AnimatedDrawable drawable, LayerAnimations layerAnimations, ShapeFill fill) {
		this.hidden = fill.hidden;
		this.drawable = drawable;

		this.shape = fill.shape.createAnimation();

		layerAnimations.addAnimation(shape);
		shape.listeners.add(this);
	}

	@Override
	public void onValueChanged() {
		pathValid = false;
		drawable.invalidateSelf();
	}

	@Override
	public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
		// Stays null when no earlier sibling is a ShapeContent, and that null is what
		// shape.shapeContents receives.
		List<ShapeContent> shapes = null;
		for (int i = 0; i < contentsBefore.size(); i++) {
			Content content = contentsBefore.get(i);
			if (content instanceof TrimPathContent) {
				TrimPathContent trimPath = (TrimPathContent) content;
				// only trim paths of type 1 are merged into this path
				if (trimPath.type == 1) {
					// Each call appends here without clearing the list; this object also listens,
					// so a trim change clears the cached path.
					trimPathMerger.trimPaths.add(trimPath);
					trimPath.listeners.add(this);
					continue;
				}
			}
			if (content instanceof ShapeContent) {
				if (shapes == null) {
					shapes = new ArrayList<>();
				}
				shapes.add((ShapeContent) content);
			}
		}

		shape.shapeContents = shapes;
	}

	@Override
	public Path getPath() {
		if (pathValid) {
			return path;
		}
		path.reset();

		if (hidden) {
			pathValid = true;
			return path;
		}

		Path shapePath = shape.getValue();
		if (shapePath == null) {
			// pathValid is left false, so the empty path is returned now and the next call tries
			// the shape value again.
			return path;
		}
		path.set(shapePath);
		path.setFillType(Path.FillType.EVEN_ODD);
		// Trimming edits path after path.set has copied the shape into it, so the shape
		// animation's own path is not changed.
		trimPathMerger.apply(path);
		pathValid = true;
		return path;
	}}
