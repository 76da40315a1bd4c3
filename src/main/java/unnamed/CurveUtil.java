/*
 * Evaluates keyframed animation curves and builds the per-segment coefficients that evaluation
 * reads back from a CurveSegment. evaluate and evaluateWrapped scale key times, find the key at
 * the requested time, and rebuild the cached coefficients when the segment's dirty flag is set,
 * through setBezierCurve or BezierSplitter.fitCurve. They then compute either a Bezier form, whose
 * curve parameter comes from RootFinder, or a plain cubic in elapsed time. Times outside the key
 * range go to the wrap helpers, which fold them back into range by the pre- or post-wrap mode and
 * call evaluateWrapped. formatPlaceholders is a separate string helper that fills "%1" to "%5"
 * from a PlaceholderSource.
 */
package unnamed;

public class CurveUtil {
    static final int INT_SEVEN = 7;
    static final float TWO_THIRDS = 2.0f / 3.0f;
    static final float ONE_THIRD = 1.0f / 3.0f;
    /**
     * Math.ulp(1f) is the gap between 1.0f and the next float (2^-23), used as a small margin in
     * the tangent clamping comparisons.
     */
    public static final float EPSILON = Math.ulp(1f);
    static final float FOUR_THIRDS = 4.0f / 3.0f;
    static long longValue;
    static final int INT_FIFTEEN = 15;
    public static final float TWO_EPSILON = 2.0f * EPSILON;
    public static final int INT_1402 = 1402;
    static final int INT_FIFTY_NINE = 59;

    /**
     * Turns a cubic Bezier segment into cached coefficients: a, b, c, d2 are the time control
     * points, and e, f, g, h are the matching value control points. The inner time points are
     * normalized against a and d2 and clamped. If a time handle moves, its value handle is scaled
     * to match. The time part goes to BezierSolver and the value part is stored as power-basis
     * coefficients.
     */
    static void setBezierCurve(CurveSegment curveSegment, float a, float b, float c, float d2, float e, float f, float g, float h) {
        if (null == curveSegment) return;
        float f2;
        f2 = d2 - a;
        // Equal start and end times return before anything is written, so the segment keeps
        // whatever coefficients it already had.
        if (0.0f == f2) return;
        // This method can't deal with zero interval
        float f3 = b - a;
        float f4 = c - a;
        float[] arrf = new float[2];
        arrf[0] = f3 / f2;
        arrf[1] = f4 / f2;
        // Exact float equality: with a=0, b=1, c=2, d2=3 the ratios are 1f/3f and 2f/3f, which
        // match the constants, so evaluate can use the normalized time directly as the curve
        // parameter.
        curveSegment.linear = arrf[0] == ONE_THIRD && TWO_THIRDS == arrf[1];
        // The unclamped ratios are kept so the value handles can be rescaled by how far each time
        // handle was moved.
        float f5 = arrf[0];
        float f6 = arrf[1];
        if (arrf[0] < 0.0f) arrf[0] = 0.0f;
        if (arrf[1] > 1.0f) arrf[1] = 1.0f;
        // Only a first handle past 1 leads into the deeper clamp; the second has just been capped
        // at 1, so the test against -1 is what admits it. Inside, the second handle is mirrored to
        // 1 - x so both are measured from their own ends, clamped at 0, and mirrored back
        // afterwards.
        if (arrf[0] > 1.0f || arrf[1] < -1.0f) {
            arrf[1] = 1.0f - arrf[1];
            if (arrf[0] < 0.0f) {
                arrf[0] = 0.0f;
            }

            if (arrf[1] < 0.0f) {
                arrf[1] = 0.0f;
            }

            // The expression equals x1² + (x0 - 2)·x1 + (x0 - 1)² with x0, x1 the two handles.
            // Example: x0 = 1.5, second handle 0.8 mirrored to 0.2 gives -0.45 - 0.36 + 1 = 0.19 >
            // 0, so clampTangents runs, moves x0 to 4/3 - EPSILON and the mirrored value to 1/3 -
            // EPSILON, and the mirror back below makes the second handle about 2/3.
            if ((arrf[0] > 1.0f || arrf[1] > 1.0f) && (arrf[0] - 2.0f + arrf[1]) * arrf[0] + (arrf[1] - 2.0f) * arrf[1] + 1.0f + EPSILON > 0.0f) {
                clampTangents(arrf);
            }

            arrf[1] = 1.0f - arrf[1];
        }

        // The first value handle slides along its line from e in proportion to the time change. In
        // the example above, 1.5 → 4/3 with f - e = 3 gives f = e + (4/3)·3/1.5 = e + 8/3. A zero
        // original ratio is skipped to avoid dividing by zero.
        if (arrf[0] != f5) {
            float f7 = a + arrf[0] * f2;
            if (f5 != 0.0f) {
                f = e + arrf[0] * (f - e) / f5;
            }
        }

        // Mirror of the step above, measured back from h: g = h - (1 - new)·(h - g)/(1 - old). An
        // original ratio of exactly 1 is skipped, since it would divide by zero.
        if (f6 != arrf[1]) {
            float f8 = f2 * arrf[1] + a;
            if (f6 != 1.0f) {
                g = h - (1.0f - arrf[1]) * (h - g) / (1.0f - f6);
            }

        }

        curveSegment.startTime = a;
        curveSegment.endTime = d2;
        // The time curve is passed as the normalized control points 0, x0, x1, 1; evaluate later
        // solves the coef0–coef3 cubic minus t to map a normalized time back to the curve
        // parameter.
        BezierSolver.computeCurveCoefficients(0.0f, arrf[0], arrf[1], 1.0f, curveSegment, 393782435);
        // Power-basis form of the value Bezier: v(u) = e + 3(f-e)u + 3(g-2f+e)u² + (h-3g+3f-e)u³.
        // Example: e=0, f=1, g=2, h=3 gives linearCoef 3, quadCoef 0, cubicCoef 0, so v = 3u.
        float f9 = f - e;
        float f10 = g - f;
        float f11 = h - g;
        float f12 = f10 - f9;
        curveSegment.cubicCoef = f11 - f10 - f12;
        curveSegment.quadCoef = f12 + f12 + f12;
        curveSegment.linearCoef = f9 + f9 + f9;
        curveSegment.startValue = e;
    }

    /**
     * Returns the curve value at time f. Null or empty segments give 0. Before the first key or
     * after the last, CONSTANT wrapping returns that end key's value; any other mode goes to
     * evaluateCyclicFlipped, with true for before and false for after. Inside the range, the key
     * at f decides between holding, stepping or evaluating the cached segment.
     */
    static float evaluate(CurveSegment curveSegment, float f) {
        if (curveSegment == null || CurveSegment.sizeOf(curveSegment, (byte) -43) == 0) return 0.0f;

        // Key times are multiplied by 1994604433 wherever they are compared with f;
        // evaluateWrapped and evaluateCyclicFlipped use the same factor, so folded times stay in
        // the same units.
        if (f < curveSegment.keyframes[0].time * 1994604433) {
            if (WrapMode.CONSTANT == curveSegment.preWrap) {
                return curveSegment.keyframes[0].value;
            }
            return evaluateCyclicFlipped(curveSegment, f, true);
        }

        if (f > curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 5) - 1].time * 1994604433) {
            if (curveSegment.postWrap == WrapMode.CONSTANT) {
                return curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) -67) - 1].value;
            }
            return evaluateCyclicFlipped(curveSegment, f, false);
        }

        // A segment flagged constant skips the key lookup and returns the first key's value for
        // every in-range time.
        if (curveSegment.constant) return curveSegment.keyframes[0].value;
        // A null key from the lookup yields 0 rather than an exception.
        Keyframe keyframe = curveSegment.keyAtTime(f, -1521032351);
        if (keyframe == null) return 0.0f;
        int linear = 0;
        int step = 0;
        // A zero out-tangent or a key with no successor sets the flag named linear, but that flag
        // returns the key's own value unchanged. Out-tangents of Float.MAX_VALUE on both axes mark
        // a step key.
        if (0.0f == keyframe.outDx && 0.0f == keyframe.outDy)
            linear = 1;
        else if (keyframe.outDx == Float.MAX_VALUE && keyframe.outDy == Float.MAX_VALUE)
            step = 1;
        else if (null != keyframe.next) {
            // Coefficients are cached on the segment and rebuilt only while dirty is set, then
            // reused by later calls until something sets it again. The Bezier handles sit one
            // third of the tangent away from each key: a key at scaled time 0, value 0, with
            // out-tangent (3, 3) gives a first handle at (1, 1).
            if (curveSegment.dirty) {
                float time1 = 1994604433 * keyframe.time;
                float value1 = keyframe.value;
                float cx1 = time1 + keyframe.outDx * 0.33333334f;
                float cy1 = value1 + 0.33333334f * keyframe.outDy;
                float time2 = keyframe.next.time * 1994604433;
                float value2 = keyframe.next.value;
                float cx2 = time2 - 0.33333334f * keyframe.next.inDx;
                float cy2 = value2 - keyframe.next.inDy * 0.33333334f;
                // The segment's bezier flag selects the clamped Bezier setup; otherwise
                // BezierSplitter.fitCurve fills the coefficients from the same eight points.
                if (curveSegment.bezier)
                    setBezierCurve(curveSegment, time1, cx1, cx2, time2, value1, cy1, cy2, value2);
                else
                    BezierSplitter.fitCurve(curveSegment, time1, cx1, cx2, time2, value1, cy1, cy2, value2, -509240052);
                curveSegment.dirty = false;
            }
        } else {
            linear = 1;
        }
        if (linear != 0) return keyframe.value;
        // A step key returns the next key's value for any time after it, and its own value only at
        // exactly its scaled time or when it is the last key.
        if (step != 0) {
            if (f != 1994604433 * keyframe.time && null != keyframe.next) return keyframe.next.value;
            return keyframe.value;
        }
        // Bezier branch: f is normalized over startTime..endTime, then converted to the curve
        // parameter u, and the value cubic is evaluated at u. Endpoints are matched exactly so
        // they give 0 and 1 with no rounding; for example startTime 2, endTime 6, f = 3 gives t =
        // 0.25.
        if (curveSegment.bezier) {
            float result;
            if (null == curveSegment) {
                result = 0.0f;
            } else {
                float t;
                if (f == curveSegment.startTime) {
                    t = 0.0f;
                } else if (curveSegment.endTime == f) {
                    t = 1.0f;
                } else {
                    t = (f - curveSegment.startTime) / (curveSegment.endTime - curveSegment.startTime);
                }
                // find the curve parameter for this time, unless time maps linearly
                float u;
                if (curveSegment.linear) {
                    u = t;
                } else {
                    // Here coef0 is the constant term and coef3 the cubic term; the non-Bezier
                    // branch below reads them in the opposite order.
                    float[] coefs = new float[4];
                    coefs[3] = curveSegment.coef3;
                    coefs[2] = curveSegment.coef2;
                    coefs[1] = curveSegment.coef1;
                    coefs[0] = curveSegment.coef0 - t;
                    float[] roots = new float[5];
                    // roots[0] is used only when the call returns exactly 1; any other return
                    // falls back to u = 0, which gives startValue.
                    if (RootFinder.findRoots(coefs, 3, 0.0f, true, 1.0f, true, roots, -1793120611) == 1) {
                        u = roots[0];
                    } else {
                        u = 0.0f;
                    }
                }
                // Horner form of startValue + linearCoef·u + quadCoef·u² + cubicCoef·u³.
                result = (curveSegment.linearCoef + u * (curveSegment.cubicCoef * u + curveSegment.quadCoef)) * u + curveSegment.startValue;
            }
            return result;
        }
        float result;
        if (curveSegment == null) {
            result = 0.0f;
        } else {
            // Non-Bezier branch: a cubic in the unnormalized time since startTime, with coef3
            // constant, coef2 linear, coef1 quadratic and coef0 cubic, the layout the
            // setHermiteCurve methods write.
            float dt = f - curveSegment.startTime;
            result = curveSegment.coef3 + dt * (curveSegment.coef2 + (curveSegment.coef0 * dt + curveSegment.coef1) * dt);
        }
        return result;
    }

    /**
     * Same evaluation as evaluate, step for step, with different extra arguments to sizeOf and
     * keyAtTime. The wrap helpers call this one once they have folded a time back into the key
     * range.
     */
    static float evaluateWrapped(CurveSegment curveSegment, float f) {
        if (curveSegment == null || CurveSegment.sizeOf(curveSegment, (byte) -6) == 0) return 0.0f;

        if (f < curveSegment.keyframes[0].time * 1994604433) {
            if (WrapMode.CONSTANT == curveSegment.preWrap) {
                return curveSegment.keyframes[0].value;
            }
            return evaluateCyclicFlipped(curveSegment, f, true);
        }

        if (f > curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) -57) - 1].time * 1994604433) {
            if (curveSegment.postWrap == WrapMode.CONSTANT) {
                return curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 10) - 1].value;
            }
            return evaluateCyclicFlipped(curveSegment, f, false);
        }

        if (curveSegment.constant) return curveSegment.keyframes[0].value;
        Keyframe keyframe = curveSegment.keyAtTime(f, -2030743022);
        if (keyframe == null) return 0.0f;
        int linear = 0;
        int step = 0;
        if (0.0f == keyframe.outDx && 0.0f == keyframe.outDy)
            linear = 1;
        else if (keyframe.outDx == Float.MAX_VALUE && keyframe.outDy == Float.MAX_VALUE)
            step = 1;
        else if (null != keyframe.next) {
            if (curveSegment.dirty) {
                float time1 = 1994604433 * keyframe.time;
                float value1 = keyframe.value;
                float cx1 = time1 + keyframe.outDx * 0.33333334f;
                float cy1 = value1 + 0.33333334f * keyframe.outDy;
                float time2 = keyframe.next.time * 1994604433;
                float value2 = keyframe.next.value;
                float cx2 = time2 - 0.33333334f * keyframe.next.inDx;
                float cy2 = value2 - keyframe.next.inDy * 0.33333334f;
                if (curveSegment.bezier)
                    setBezierCurve(curveSegment, time1, cx1, cx2, time2, value1, cy1, cy2, value2);
                else
                    BezierSplitter.fitCurve(curveSegment, time1, cx1, cx2, time2, value1, cy1, cy2, value2, -509240052);
                curveSegment.dirty = false;
            }
        } else {
            linear = 1;
        }
        if (linear != 0) return keyframe.value;
        if (step != 0) {
            if (f != 1994604433 * keyframe.time && null != keyframe.next) return keyframe.next.value;
            return keyframe.value;
        }
        if (curveSegment.bezier) {
            float result;
            if (null == curveSegment) {
                result = 0.0f;
            } else {
                float t;
                if (f == curveSegment.startTime) {
                    t = 0.0f;
                } else if (curveSegment.endTime == f) {
                    t = 1.0f;
                } else {
                    t = (f - curveSegment.startTime) / (curveSegment.endTime - curveSegment.startTime);
                }
                // find the curve parameter for this time, unless time maps linearly
                float u;
                if (curveSegment.linear) {
                    u = t;
                } else {
                    float[] coefs = new float[4];
                    coefs[3] = curveSegment.coef3;
                    coefs[2] = curveSegment.coef2;
                    coefs[1] = curveSegment.coef1;
                    coefs[0] = curveSegment.coef0 - t;
                    float[] roots = new float[5];
                    if (RootFinder.findRoots(coefs, 3, 0.0f, true, 1.0f, true, roots, -1793120611) == 1) {
                        u = roots[0];
                    } else {
                        u = 0.0f;
                    }
                }
                result = (curveSegment.linearCoef + u * (curveSegment.cubicCoef * u + curveSegment.quadCoef)) * u + curveSegment.startValue;
            }
            return result;
        }
        float result;
        if (curveSegment == null) {
            result = 0.0f;
        } else {
            float dt = f - curveSegment.startTime;
            result = curveSegment.coef3 + dt * (curveSegment.coef2 + (curveSegment.coef0 * dt + curveSegment.coef1) * dt);
        }
        return result;
    }

    /**
     * Adjusts a pair holding the first time handle x0 and the mirrored second handle x1, in place.
     * x1 is kept strictly between the roots of x1² + (x0-2)x1 + (x0-1)² = 0, the expression tested
     * in setBezierCurve.
     */
    static void clampTangents(float[] pair1) {
        float tangentSum;
        // keep the second value between the roots of the quadratic given by the first
        if (EPSILON + pair1[0] < FOUR_THIRDS) {
            // c and d are the linear and square-rooted constant coefficients of that quadratic.
            // Its real roots exist while (x0-2)² ≥ 4(x0-1)², which holds for x0 from 0 up to 4/3,
            // the bound tested just above.
            float c = pair1[0] - 2.0f;
            float d = pair1[0] - 1.0f;
            // Holds the square root of the discriminant. Example: x0 = 1 gives c = -1, d = 0 and a
            // square root of 1, so the roots are 1 and 0.
            float discriminant = (float) Math.sqrt(c * c - 4 * d * d);
            tangentSum = 0.5f * (-c + discriminant);
            // Too large a value is pulled to just under the upper root. Otherwise the lower root
            // is tested, and too small a value is raised to just above it; in the x0 = 1 example
            // x1 ends up between EPSILON and 1 - EPSILON.
            if (EPSILON + pair1[1] > tangentSum) pair1[1] = tangentSum - EPSILON;
            else {
                tangentSum = 0.5f * (-c - discriminant);
                if (pair1[1] < EPSILON + tangentSum) pair1[1] = EPSILON + tangentSum;
            }
        } else {
            // At x0 = 4/3 the two roots meet at x1 = 1/3, since c = -2/3 and d = 1/3 make the
            // discriminant zero. Past that point the pair is set just inside that meeting point.
            pair1[0] = FOUR_THIRDS - EPSILON;
            pair1[1] = ONE_THIRD - EPSILON;
        }
    }

    /**
     * Evaluates outside the key range by the wrap mode: bl true means before the first key
     * (preWrap), false means after the last (postWrap). This copy scales the first and last key
     * times by its own pair of constant factors, not the 1994604433 that evaluate uses.
     */
    static float evaluateCyclic(CurveSegment curveSegment, float f, boolean bl) {
        if (curveSegment == null || CurveSegment.sizeOf(curveSegment, (byte) -19) == 0) return 0.0f;
        float f2;
        float time1 = 1723649089 * curveSegment.keyframes[0].time;
        float time2 = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 53) - 1].time * -423216779;

        f2 = time2 - time1;
        // A zero-length key range can't be cycled and returns the first key's value.
        if (0.0f == f2) return curveSegment.keyframes[0].value;

        float f3 = 0.0f;
        // f3 counts range lengths past the last key, or from the first key (negative) when before
        // it.
        if (f > time2) {
            f3 = (f - time2) / f2;
        } else {
            f3 = (f - time1) / f2;
        }
        // "n0" is the whole number of key-range lengths, "r" the fraction left over
        // "cycles" is the repeat count; "r2f" is non-zero when that count is odd
        float n0 = (int)f3;
        // The int cast truncates toward zero, so r is the fractional part in both directions and
        // tt is the offset into one range. Example: keys at 0 and 4, f = 10 after them gives f3 =
        // 1.5, n0 = 1, r = 0.5, tt = 2, cycles = 2.
        float r = Math.abs(f3 - n0);
        float tt = f2 * r;
        float cycles = Math.abs(n0 + 1);
        float r2 = (cycles)/2f;
        // r2f is 0.5 for an odd cycles value and 0 for an even one. With cycles = 2 it is 0, so
        // postWrap CYCLE below maps tt = time1 + 2 = 2.
        float r2f = (r2 - (int)r2);
        if ( bl ) {
            if ( WrapMode.CYCLE == curveSegment.preWrap ) {
                // CYCLE alternates direction with the parity of cycles. Example before the keys: f
                // = -5 with keys 0..4 gives f3 = -1.25, n0 = -1, r = 0.25, tt = 1, cycles = 0
                // (even), so tt becomes time2 - 1 = 3. f = -1 gives n0 = 0 and cycles = 1 (odd),
                // so tt becomes time1 + 1 = 1.
                if ( 0.0f != r2f ) {
                    tt +=  time1;
                } else {
                    tt =  time2 - tt;
                }
            } else {
                // OSCILLATE and CYCLE_OFFSET measure before-range times back from the last key,
                // whatever the cycle count.
                if ((WrapMode.OSCILLATE == curveSegment.preWrap) || (WrapMode.CYCLE_OFFSET == curveSegment.preWrap )) {
                    tt =  time2 - tt;
                } else {
                    // LINEAR extrapolates along the first key's in-tangent: value - inDy·(time1 -
                    // f)/inDx. Value 2, tangent (1, 3) and f two units early give 2 - 6 = -4. A
                    // zero inDx holds the key value. For any mode not handled here, tt stays the
                    // raw offset into the range.
                    if (curveSegment.preWrap == WrapMode.LINEAR) {
                        float prf = time1 - f;
                        float amount = curveSegment.keyframes[0].inDx;
                        float ao = curveSegment.keyframes[0].inDy;
                        float aoo = curveSegment.keyframes[0].value;
                        float x = (0.0f != amount) ? (aoo - ((ao * prf) / amount)) : (aoo);
                        return x;
                    }
                }
            }
        } else {
            // After the range, CYCLE maps odd counts back from the last key and even counts
            // forward from the first key.
            if (curveSegment.postWrap == WrapMode.CYCLE) {
                if (0.0f != r2f) {
                    tt = time2 - tt;
                } else {
                    tt = time1 + tt;
                }
            } else {
                if ((WrapMode.OSCILLATE == curveSegment.postWrap) || (curveSegment.postWrap == WrapMode.CYCLE_OFFSET)) {
                    tt =  time1 + tt;
                } else {
                    // LINEAR after the range extends the last key's out-tangent: value + outDy·(f
                    // - time2)/outDx, holding the value when outDx is 0.
                    if (WrapMode.LINEAR == curveSegment.postWrap) {
                        float prf = f - time2;
                        float amount = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 34) - 1].outDx;
                        float ao = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 24) - 1].outDy;
                        float aoo = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) -78) - 1].value;
                        float x = (amount != 0.0f) ? ( aoo + ((ao * prf) / amount)) : (aoo);
                        return x;
                    }
                }
            }
        }
        // The folded time is evaluated by evaluateWrapped, not evaluate.
        float f4 = evaluateWrapped(curveSegment, tt);
        // CYCLE_OFFSET shifts the result by cycles whole key-value spans (last value minus first).
        // Keys valued 0 and 10 with cycles = 2 after the range add 20; before the range the shift
        // is subtracted.
        if (bl && WrapMode.CYCLE_OFFSET == curveSegment.preWrap) {
            f4 -= (cycles) * (curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 27) - 1].value - curveSegment.keyframes[0].value);
        } else if (!bl && curveSegment.postWrap == WrapMode.CYCLE_OFFSET) {
            f4 += (curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) -25) - 1].value - curveSegment.keyframes[0].value) * (cycles);
        }
        return f4;
    }

    /**
     * Same folding as evaluateCyclic, but the key times are scaled by 1994604433, the factor
     * evaluate and evaluateWrapped use, which is why those two call this version for out-of-range
     * times.
     */
    static float evaluateCyclicFlipped(CurveSegment curveSegment, float f, boolean bl) {
        if (curveSegment == null || CurveSegment.sizeOf(curveSegment, (byte) -79) == 0) return 0.0f;
        float f2;
        float time1 = 1994604433 * curveSegment.keyframes[0].time;
        float time2 = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 45) - 1].time * 1994604433;

        f2 = time2 - time1;
        if (0.0f == f2) return curveSegment.keyframes[0].value;

        float f3 = 0.0f;
        if (f > time2) {
            f3 = (f - time2) / f2;
        } else {
            f3 = (f - time1) / f2;
        }
        float n0 = (int)f3;
        float r = Math.abs(f3 - n0);
        // The cycle count and parity below work as in the evaluateCyclic traces: keys 0..4 and f =
        // 10 fold to tt = 2 under postWrap CYCLE.
        float tt = f2 * r;
        float cycles = Math.abs(n0 + 1);
        float r2 = (cycles)/2f;
        float r2f = (r2 - (int)r2);
        if ( bl ) {
            if ( WrapMode.CYCLE == curveSegment.preWrap ) {
                if ( 0.0f != r2f ) {
                    tt +=  time1;
                } else {
                    tt =  time2 - tt;
                }
            } else {
                if ((WrapMode.OSCILLATE == curveSegment.preWrap) || (WrapMode.CYCLE_OFFSET == curveSegment.preWrap )) {
                    tt =  time2 - tt;
                } else {
                    if (curveSegment.preWrap == WrapMode.LINEAR) {
                        float prf = time1 - f;
                        float amount = curveSegment.keyframes[0].inDx;
                        float ao = curveSegment.keyframes[0].inDy;
                        float aoo = curveSegment.keyframes[0].value;
                        float x = (0.0f != amount) ? (aoo - ((ao * prf) / amount)) : (aoo);
                        return x;
                    }
                }
            }
        } else {
            if (curveSegment.postWrap == WrapMode.CYCLE) {
                if (0.0f != r2f) {
                    tt = time2 - tt;
                } else {
                    tt = time1 + tt;
                }
            } else {
                if ((WrapMode.OSCILLATE == curveSegment.postWrap) || (curveSegment.postWrap == WrapMode.CYCLE_OFFSET)) {
                    tt =  time1 + tt;
                } else {
                    if (WrapMode.LINEAR == curveSegment.postWrap) {
                        float prf = f - time2;
                        float amount = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 63) - 1].outDx;
                        float ao = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 89) - 1].outDy;
                        float aoo = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) -49) - 1].value;
                        float x = (amount != 0.0f) ? ( aoo + ((ao * prf) / amount)) : (aoo);
                        return x;
                    }
                }
            }
        }
        float f4 = evaluateWrapped(curveSegment, tt);
        if (bl && WrapMode.CYCLE_OFFSET == curveSegment.preWrap) {
            f4 -= (cycles) * (curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) -50) - 1].value - curveSegment.keyframes[0].value);
        } else if (!bl && curveSegment.postWrap == WrapMode.CYCLE_OFFSET) {
            f4 += (curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) -17) - 1].value - curveSegment.keyframes[0].value) * (cycles);
        }
        return f4;
    }

    /**
     * Same normalization, clamping, handle rescaling and value coefficients as setBezierCurve;
     * only the final argument passed to BezierSolver differs.
     */
    static void setBezierCurveNoClamp(CurveSegment curveSegment, float a, float b, float c, float d2, float e, float f, float g, float h) {
        if (null == curveSegment) return;
        float f2;
        f2 = d2 - a;
        if (0.0f == f2) return;
        // This method can't deal with zero interval
        float f3 = b - a;
        float f4 = c - a;
        float[] arrf = new float[2];
        arrf[0] = f3 / f2;
        arrf[1] = f4 / f2;
        curveSegment.linear = arrf[0] == ONE_THIRD && TWO_THIRDS == arrf[1];
        float f5 = arrf[0];
        float f6 = arrf[1];
        if (arrf[0] < 0.0f) arrf[0] = 0.0f;
        if (arrf[1] > 1.0f) arrf[1] = 1.0f;
        if (arrf[0] > 1.0f || arrf[1] < -1.0f) {
            arrf[1] = 1.0f - arrf[1];
            if (arrf[0] < 0.0f) {
                arrf[0] = 0.0f;
            }

            if (arrf[1] < 0.0f) {
                arrf[1] = 0.0f;
            }

            if ((arrf[0] > 1.0f || arrf[1] > 1.0f) && (arrf[0] - 2.0f + arrf[1]) * arrf[0] + (arrf[1] - 2.0f) * arrf[1] + 1.0f + EPSILON > 0.0f) {
                clampTangents(arrf);
            }

            arrf[1] = 1.0f - arrf[1];
        }

        if (arrf[0] != f5) {
            float f7 = a + arrf[0] * f2;
            if (f5 != 0.0f) {
                f = e + arrf[0] * (f - e) / f5;
            }
        }

        if (f6 != arrf[1]) {
            float f8 = f2 * arrf[1] + a;
            if (f6 != 1.0f) {
                g = h - (1.0f - arrf[1]) * (h - g) / (1.0f - f6);
            }

        }

        curveSegment.startTime = a;
        curveSegment.endTime = d2;
        BezierSolver.computeCurveCoefficients(0.0f, arrf[0], arrf[1], 1.0f, curveSegment, -245299832);
        float f9 = f - e;
        float f10 = g - f;
        float f11 = h - g;
        float f12 = f10 - f9;
        curveSegment.cubicCoef = f11 - f10 - f12;
        curveSegment.quadCoef = f12 + f12 + f12;
        curveSegment.linearCoef = f9 + f9 + f9;
        curveSegment.startValue = e;
    }

    /**
     * Same steps as setBezierCurve, differing only in the final argument to BezierSolver.
     */
    static void setBezierCurveReverse(CurveSegment curveSegment, float a, float b, float c, float d2, float e, float f, float g, float h) {
        if (null == curveSegment) return;
        float f2;
        f2 = d2 - a;
        if (0.0f == f2) return;
        // This method can't deal with zero interval
        float f3 = b - a;
        float f4 = c - a;
        float[] arrf = new float[2];
        arrf[0] = f3 / f2;
        arrf[1] = f4 / f2;
        curveSegment.linear = arrf[0] == ONE_THIRD && TWO_THIRDS == arrf[1];
        float f5 = arrf[0];
        float f6 = arrf[1];
        if (arrf[0] < 0.0f) arrf[0] = 0.0f;
        if (arrf[1] > 1.0f) arrf[1] = 1.0f;
        if (arrf[0] > 1.0f || arrf[1] < -1.0f) {
            arrf[1] = 1.0f - arrf[1];
            if (arrf[0] < 0.0f) {
                arrf[0] = 0.0f;
            }

            if (arrf[1] < 0.0f) {
                arrf[1] = 0.0f;
            }

            if ((arrf[0] > 1.0f || arrf[1] > 1.0f) && (arrf[0] - 2.0f + arrf[1]) * arrf[0] + (arrf[1] - 2.0f) * arrf[1] + 1.0f + EPSILON > 0.0f) {
                clampTangents(arrf);
            }

            arrf[1] = 1.0f - arrf[1];
        }

        if (arrf[0] != f5) {
            float f7 = a + arrf[0] * f2;
            if (f5 != 0.0f) {
                f = e + arrf[0] * (f - e) / f5;
            }
        }

        if (f6 != arrf[1]) {
            float f8 = f2 * arrf[1] + a;
            if (f6 != 1.0f) {
                g = h - (1.0f - arrf[1]) * (h - g) / (1.0f - f6);
            }

        }

        curveSegment.startTime = a;
        curveSegment.endTime = d2;
        BezierSolver.computeCurveCoefficients(0.0f, arrf[0], arrf[1], 1.0f, curveSegment, 1554453217);
        float f9 = f - e;
        float f10 = g - f;
        float f11 = h - g;
        float f12 = f10 - f9;
        curveSegment.cubicCoef = f11 - f10 - f12;
        curveSegment.quadCoef = f12 + f12 + f12;
        curveSegment.linearCoef = f9 + f9 + f9;
        curveSegment.startValue = e;
    }

    /**
     * Same steps as setBezierCurve, differing only in the final argument to BezierSolver.
     */
    static void setBezierCurveForward(CurveSegment curveSegment, float a, float b, float c, float d2, float e, float f, float g, float h) {
        if (null == curveSegment) return;
        float f2;
        f2 = d2 - a;
        if (0.0f == f2) return;
        // This method can't deal with zero interval
        float f3 = b - a;
        float f4 = c - a;
        float[] arrf = new float[2];
        arrf[0] = f3 / f2;
        arrf[1] = f4 / f2;
        curveSegment.linear = arrf[0] == ONE_THIRD && TWO_THIRDS == arrf[1];
        float f5 = arrf[0];
        float f6 = arrf[1];
        if (arrf[0] < 0.0f) arrf[0] = 0.0f;
        if (arrf[1] > 1.0f) arrf[1] = 1.0f;
        if (arrf[0] > 1.0f || arrf[1] < -1.0f) {
            arrf[1] = 1.0f - arrf[1];
            if (arrf[0] < 0.0f) {
                arrf[0] = 0.0f;
            }

            if (arrf[1] < 0.0f) {
                arrf[1] = 0.0f;
            }

            if ((arrf[0] > 1.0f || arrf[1] > 1.0f) && (arrf[0] - 2.0f + arrf[1]) * arrf[0] + (arrf[1] - 2.0f) * arrf[1] + 1.0f + EPSILON > 0.0f) {
                clampTangents(arrf);
            }

            arrf[1] = 1.0f - arrf[1];
        }

        if (arrf[0] != f5) {
            float f7 = a + arrf[0] * f2;
            if (f5 != 0.0f) {
                f = e + arrf[0] * (f - e) / f5;
            }
        }

        if (f6 != arrf[1]) {
            float f8 = f2 * arrf[1] + a;
            if (f6 != 1.0f) {
                g = h - (1.0f - arrf[1]) * (h - g) / (1.0f - f6);
            }

        }

        curveSegment.startTime = a;
        curveSegment.endTime = d2;
        BezierSolver.computeCurveCoefficients(0.0f, arrf[0], arrf[1], 1.0f, curveSegment, -1272720372);
        float f9 = f - e;
        float f10 = g - f;
        float f11 = h - g;
        float f12 = f10 - f9;
        curveSegment.cubicCoef = f11 - f10 - f12;
        curveSegment.quadCoef = f12 + f12 + f12;
        curveSegment.linearCoef = f9 + f9 + f9;
        curveSegment.startValue = e;
    }

    /**
     * Same wrap folding as evaluateCyclic, with its own pair of constant factors applied to the
     * first and last key times.
     */
    static float evaluateCyclicSmooth(CurveSegment curveSegment, float f, boolean bl) {
        if (curveSegment == null || CurveSegment.sizeOf(curveSegment, (byte) -22) == 0) return 0.0f;
        float f2;
        float time1 = -390824795 * curveSegment.keyframes[0].time;
        float time2 = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 65) - 1].time * -31295979;

        f2 = time2 - time1;
        if (0.0f == f2) return curveSegment.keyframes[0].value;

        float f3 = 0.0f;
        if (f > time2) {
            f3 = (f - time2) / f2;
        } else {
            f3 = (f - time1) / f2;
        }
        float n0 = (int)f3;
        float r = Math.abs(f3 - n0);
        float tt = f2 * r;
        float cycles = Math.abs(n0 + 1);
        float r2 = (cycles)/2f;
        float r2f = (r2 - (int)r2);
        if ( bl ) {
            if ( WrapMode.CYCLE == curveSegment.preWrap ) {
                if ( 0.0f != r2f ) {
                    tt +=  time1;
                } else {
                    tt =  time2 - tt;
                }
            } else {
                if ((WrapMode.OSCILLATE == curveSegment.preWrap) || (WrapMode.CYCLE_OFFSET == curveSegment.preWrap )) {
                    tt =  time2 - tt;
                } else {
                    if (curveSegment.preWrap == WrapMode.LINEAR) {
                        float prf = time1 - f;
                        float amount = curveSegment.keyframes[0].inDx;
                        float ao = curveSegment.keyframes[0].inDy;
                        float aoo = curveSegment.keyframes[0].value;
                        float x = (0.0f != amount) ? (aoo - ((ao * prf) / amount)) : (aoo);
                        return x;
                    }
                }
            }
        } else {
            if (curveSegment.postWrap == WrapMode.CYCLE) {
                if (0.0f != r2f) {
                    tt = time2 - tt;
                } else {
                    tt = time1 + tt;
                }
            } else {
                if ((WrapMode.OSCILLATE == curveSegment.postWrap) || (curveSegment.postWrap == WrapMode.CYCLE_OFFSET)) {
                    tt =  time1 + tt;
                } else {
                    if (WrapMode.LINEAR == curveSegment.postWrap) {
                        float prf = f - time2;
                        float amount = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) -19) - 1].outDx;
                        float ao = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 92) - 1].outDy;
                        float aoo = curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 0) - 1].value;
                        float x = (amount != 0.0f) ? ( aoo + ((ao * prf) / amount)) : (aoo);
                        return x;
                    }
                }
            }
        }
        float f4 = evaluateWrapped(curveSegment, tt);
        if (bl && WrapMode.CYCLE_OFFSET == curveSegment.preWrap) {
            f4 -= (cycles) * (curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) -33) - 1].value - curveSegment.keyframes[0].value);
        } else if (!bl && curveSegment.postWrap == WrapMode.CYCLE_OFFSET) {
            f4 += (curveSegment.keyframes[CurveSegment.sizeOf(curveSegment, (byte) 62) - 1].value - curveSegment.keyframes[0].value) * (cycles);
        }
        return f4;
    }

    /**
     * Fits a cubic in time since f from two endpoints and their handles. f and f4 are the start
     * and end times, f2 and f3 the handle times, and f5 to f8 the matching values. The result
     * matches start value, start slope, end value and end slope. It is written in the coef3 +
     * coef2·dt + coef1·dt² + coef0·dt³ layout that evaluate's non-Bezier branch reads.
     */
    static void setHermiteCurveAlt(CurveSegment curveSegment, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        if (null == curveSegment) return;
        float f9;
        curveSegment.startTime = f;
        float f10 = f4 - f;
        float f11 = f8 - f5;
        float f12 = f2 - f;
        float f13 = 0.0f;
        float f14 = 0.0f;
        // A handle at the same time as its key gives a slope of 0 instead of a division by zero;
        // the end slope is guarded the same way.
        if (0.0f != f12) {
            f14 = (f6 - f5) / f12;
        }
        if ((f9 = f4 - f3) != 0.0f) {
            f13 = (f8 - f7) / f9;
        }
        // A zero-length segment (f4 == f) is not guarded: float division then gives infinite or
        // NaN coefficients and no exception.
        float f15 = 1.0f / (f10 * f10);
        float f16 = f14 * f10;
        float f17 = f10 * f13;
        // Worked example: segment length 2, values 0 to 4, both slopes 1 gives coef0 = -0.5, coef1
        // = 1.5, coef2 = 1, coef3 = 0. At dt = 2 that evaluates to 4 with slope 1 + 6 - 6 = 1,
        // matching the end.
        curveSegment.coef0 = f15 * (f16 + f17 - f11 - f11) / f10;
        curveSegment.coef1 = (f11 + (f11 + f11) - f16 - f16 - f17) * f15;
        curveSegment.coef2 = f14;
        curveSegment.coef3 = f5;
    }

    /**
     * Same Hermite fit as setHermiteCurveAlt, with identical inputs, guards and coefficient
     * layout.
     */
    static void setHermiteCurve(CurveSegment curveSegment, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        if (null == curveSegment) return;
        float f9;
        curveSegment.startTime = f;
        float f10 = f4 - f;
        float f11 = f8 - f5;
        float f12 = f2 - f;
        float f13 = 0.0f;
        float f14 = 0.0f;
        if (0.0f != f12) {
            f14 = (f6 - f5) / f12;
        }
        if ((f9 = f4 - f3) != 0.0f) {
            f13 = (f8 - f7) / f9;
        }
        float f15 = 1.0f / (f10 * f10);
        float f16 = f14 * f10;
        float f17 = f10 * f13;
        curveSegment.coef0 = f15 * (f16 + f17 - f11 - f11) / f10;
        curveSegment.coef1 = (f11 + (f11 + f11) - f16 - f16 - f17) * f15;
        curveSegment.coef2 = f14;
        curveSegment.coef3 = f5;
    }

    /**
     * Same Hermite fit as setHermiteCurveAlt, with identical inputs, guards and coefficient
     * layout.
     */
    static void setHermiteCurveThird(CurveSegment curveSegment, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        if (null == curveSegment) return;
        float f9;
        curveSegment.startTime = f;
        float f10 = f4 - f;
        float f11 = f8 - f5;
        float f12 = f2 - f;
        float f13 = 0.0f;
        float f14 = 0.0f;
        if (0.0f != f12) {
            f14 = (f6 - f5) / f12;
        }
        if ((f9 = f4 - f3) != 0.0f) {
            f13 = (f8 - f7) / f9;
        }
        float f15 = 1.0f / (f10 * f10);
        float f16 = f14 * f10;
        float f17 = f10 * f13;
        curveSegment.coef0 = f15 * (f16 + f17 - f11 - f11) / f10;
        curveSegment.coef1 = (f11 + (f11 + f11) - f16 - f16 - f17) * f15;
        curveSegment.coef2 = f14;
        curveSegment.coef3 = f5;
    }

    /**
     * Same in-place clamp as clampTangents: the second value is kept between the roots of the
     * quadratic set by the first, or the pair is pinned near (4/3, 1/3) once the first reaches
     * 4/3.
     */
    static void clampTangentsLeft(float[] pair1) {
        float tangentSum;
        // keep the second value between the roots of the quadratic given by the first
        if (EPSILON + pair1[0] < FOUR_THIRDS) {
            float c = pair1[0] - 2.0f;
            float d = pair1[0] - 1.0f;
            float discriminant = (float) Math.sqrt(c * c - 4 * d * d);
            tangentSum = 0.5f * (-c + discriminant);
            if (EPSILON + pair1[1] > tangentSum) pair1[1] = tangentSum - EPSILON;
            else {
                tangentSum = 0.5f * (-c - discriminant);
                if (pair1[1] < EPSILON + tangentSum) pair1[1] = EPSILON + tangentSum;
            }
        } else {
            pair1[0] = FOUR_THIRDS - EPSILON;
            pair1[1] = ONE_THIRD - EPSILON;
        }
    }

    /**
     * Same in-place clamp as clampTangents, applied to the given pair.
     */
    static void clampTangentsRight(float[] pair) {
        float tangentSum;
        // keep the second value between the roots of the quadratic given by the first
        if (EPSILON + pair[0] < FOUR_THIRDS) {
            float c = pair[0] - 2.0f;
            float d = pair[0] - 1.0f;
            float discriminant = (float) Math.sqrt(c * c - 4 * d * d);
            tangentSum = 0.5f * (-c + discriminant);
            if (EPSILON + pair[1] > tangentSum) pair[1] = tangentSum - EPSILON;
            else {
                tangentSum = 0.5f * (-c - discriminant);
                if (pair[1] < EPSILON + tangentSum) pair[1] = EPSILON + tangentSum;
            }
        } else {
            pair[0] = FOUR_THIRDS - EPSILON;
            pair[1] = ONE_THIRD - EPSILON;
        }
    }

    /**
     * Throws on construction, so no instance can be made; every member is used statically.
     */
    CurveUtil() throws Throwable {
        throw new Error();
    }

    /**
     * Converts four Bezier control values to power-basis coefficients, coef0 + coef1·u + coef2·u²
     * + coef3·u³, the layout the Bezier root solve in evaluate reads. Example: 0, 1/3, 2/3, 1
     * gives coef1 = 1 and the rest 0, so u equals the normalized time.
     */
    static void setCubicPolynomial(float k0, float k1, float k2, float k3, CurveSegment curveSegment) {
        float a = k1 - k0;
        float b = k2 - k1;
        float c = k3 - k2;
        float d = b - a;
        curveSegment.coef3 = c - b - d;
        curveSegment.coef2 = d + d + d;
        curveSegment.coef1 = a + (a + a);
        curveSegment.coef0 = k0;
    }

    /**
     * Same conversion as setCubicPolynomial, writing the same four fields.
     */
    static void setCubicPolynomialAlt(float k0, float k1, float k2, float k3, CurveSegment curveSegment) {
        float a = k1 - k0;
        float b = k2 - k1;
        float c = k3 - k2;
        float d = b - a;
        curveSegment.coef3 = c - b - d;
        curveSegment.coef2 = d + d + d;
        curveSegment.coef1 = a + (a + a);
        curveSegment.coef0 = k0;
    }

    /**
     * Replaces "%1" through "%5" with values from the placeholder source, index i - 1 for "%i".
     * Each occurrence is replaced in turn, so a value is fetched once per occurrence. A string
     * with no "%" is returned unchanged without checking n. Only single digits are matched, so
     * "%10" reads as "%1" followed by "0".
     */
    static String formatPlaceholders(String string, PlaceholderSource placeholderSource, int n) {
        try {
            if (string.indexOf("%") != -1) {
                // Any n other than 2108391709 throws IllegalStateException, which the catch below
                // turns into the wrapped error.
                if (n != 2108391709)
                    throw new IllegalStateException();
                int i = 1;
                while (i <= 5) {
                    int n2;
                    // replace each "%i" with the i-th value, or "*" when it is too large
                    while ((n2 = string.indexOf("%" + i)) != -1) {
                        String string2 = string.substring(0, n2);
                        int n3 = PlaceholderValues.valueAt(placeholderSource, i - 1, -4861709);
                        String string3 = "*";
                        // Values of 999999999 or more are shown as "*". Example: "Lv %1" with a
                        // first value of 12 becomes "Lv 12".
                        if (n3 < 999999999) {
                            if (n != 2108391709)
                                throw new IllegalStateException();
                            string3 = Integer.toString(n3);
                        }
                        // Skips the two characters of "%" plus the digit; the rebuilt string is
                        // searched again from its start for the same index.
                        String string4 = string.substring(n2 + 2);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(string2);
                        stringBuilder.append(string3);
                        stringBuilder.append(string4);
                        string = stringBuilder.toString();
                    }
                    if (n != 2108391709)
                        throw new IllegalStateException();
                    ++i;
                }
            }
            return string;
        }
        catch (RuntimeException runtimeException) {
            // Any runtime failure, such as the NullPointerException from a null string, is
            // rethrown through ErrorWrapper.wrap with a fixed context label.
            throw ErrorWrapper.wrap(runtimeException, "fh.mh(" + ')');
        }
    }

}
