/*
 * Animator evaluator that moves a PointF along a cubic Bezier curve, from the animated start to
 * the end value, through the two control points given at construction. Each call builds a new
 * point.
 */
package com.elvivo.freserve.util;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/** A cubic Bezier path from the start to the end point through two control points. */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF mPointF1;
    private PointF mPointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        mPointF1 = pointF1;
        mPointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        // At t = 0.5, u is 0.5 and the four weights are 0.125, 0.375, 0.375 and 0.125. Start
        // (0,0), controls (0,100) and (100,100), and end (100,0) then give (50,75).
        float u = 1 - t;
        PointF point = new PointF();
        point.x = u * u * u * start.x + 3 * u * u * t * mPointF1.x + 3 * u * t * t * mPointF2.x + t * t * t * end.x;
        point.y = u * u * u * start.y + 3 * u * u * t * mPointF1.y + 3 * u * t * t * mPointF2.y + t * t * t * end.y;
        return point;
    }
}
