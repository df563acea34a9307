/*
 * Works out the shape for one keyframe at a given progress. When a value callback is set, the
 * callback decides the shape from the keyframe's frame range, its start and end shapes, and three
 * progress values. Without a callback, the start shape is held until progress is exactly 1. At
 * that point the end shape is used, or the start shape again if there is no end shape. No shape is
 * blended between the two here.
 */
package app.animation;

import java.util.List;

import app.render.ShapeContent;

import shape.ShapeData;
import value.Keyframe;
import value.ValueCallback;

public class ShapeKeyframeAnimation extends KeyframeAnimation<ShapeData> {
    public List<ShapeContent> shapeContents;

    public ShapeKeyframeAnimation(List keyframes){
        super(keyframes);
    }

    @Override
    public ShapeData getValue(Keyframe keyframe, float keyframeProgress){
        Object endValue;
        ValueCallback valueCallback=this.valueCallback;
        if(valueCallback!=null){
            float startFrame=keyframe.startFrame;
            Float endFrameValue=keyframe.endFrame;
            float endFrame;
            if (endFrameValue==null){
                // A keyframe with no end frame is passed to the callback as open-ended, using
                // Float.MAX_VALUE.
                endFrame=Float.MAX_VALUE;
            }else{
                endFrame=endFrameValue;
            }
            ShapeData shapeData=(ShapeData)keyframe.startValue;
            endValue=keyframe.endValue;
            if (endValue==null){
                // With no end shape, the callback gets the start shape as both ends.
                endValue=shapeData;
            }else{
                endValue=(ShapeData)endValue;
            }
            return (ShapeData)valueCallback.getValue(startFrame,endFrame,shapeData,endValue,keyframeProgress,getLinearCurrentKeyframeProgress(),this.progress);
        }else if(keyframeProgress!=1.0f){
            return (ShapeData)keyframe.startValue;
        }else {
            endValue=keyframe.endValue;
            if (endValue!=null){
                return (ShapeData)endValue;
            }else {
                return (ShapeData)keyframe.startValue;
            }
        }
   }
}
