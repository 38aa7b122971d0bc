// Stand-in for MagicIndicator's colour blending helper: the colour a fraction of the way from the
// start colour to the end colour.
package net.lucode.hackware.magicindicator.buildins;

import android.animation.ArgbEvaluator;

public class ArgbEvaluatorHolder {
    private static final ArgbEvaluator evaluator = new ArgbEvaluator();

    public static int eval(float fraction, int startValue, int endValue) {
        return (Integer) evaluator.evaluate(fraction, startValue, endValue);
    }
}
