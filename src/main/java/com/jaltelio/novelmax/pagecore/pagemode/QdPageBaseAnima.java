/*
 * Composes one frame of a page turn onto a canvas from two full-page bitmaps. The progress value
 * alone decides where the boundary between them, edge, falls, and the mode decides how the two
 * bitmaps are placed around it. The curl and cover modes add a shadow strip to the right of edge,
 * drawn with the shared shadowPaint.
 */
package com.jaltelio.novelmax.pagecore.pagemode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Draws a page turn in one of the page modes, from the page shown before the turn to the page
 * shown after it, at a progress from 0 to 1.
 */
public class QdPageBaseAnima {

    public enum Mode {
        SIMULATION, COVER, SLIDE, NONE;

        /**
         * The mode stored in the reader settings: 0 curl, 1 cover, 2 slide, 3 none. Any other
         * value gives the curl.
         */
        public static Mode getPageMode(int mode) {
            Mode[] modes = values();
            // The value indexes the declaration order, so SIMULATION, COVER, SLIDE and NONE must
            // keep that order; 5 or -1, for example, gives SIMULATION.
            return mode >= 0 && mode < modes.length ? modes[mode] : SIMULATION;
        }
    }

    public final Mode mode;
    public final Paint shadowPaint = new Paint();

    public QdPageBaseAnima(Mode mode) {
        this.mode = mode;
    }

    /**
     * A forward turn takes the old page away to the left; a backward one brings the new page in
     * from the left.
     */
    public void draw(Canvas canvas, Bitmap from, Bitmap to, float progress, boolean forward) {
        int width = from.getWidth();
        // The page that moves, and how far it has moved in from the left edge.
        Bitmap top = forward ? from : to;
        Bitmap under = forward ? to : from;
        // Forward, edge runs from width down to 0; backward, from 0 up to width. With width 1080
        // and a forward progress of 0.25, edge is 810, so the slide draws the old page at -270 and
        // the new one at 810.
        float edge = width * (forward ? 1 - progress : progress);
        switch (mode) {
            case NONE:
                canvas.drawBitmap(to, 0, 0, null);
                break;
            case SLIDE:
                canvas.drawBitmap(top, edge - width, 0, null);
                canvas.drawBitmap(under, edge, 0, null);
                break;
            case COVER:
                canvas.drawBitmap(under, 0, 0, null);
                canvas.drawBitmap(top, edge - width, 0, null);
                drawShadow(canvas, edge, top.getHeight());
                break;
            default:
                // The curl: the moving page is cut at the fold, and the fold casts a shadow.
                canvas.drawBitmap(under, 0, 0, null);
                // save and restore keep the clip to this one bitmap; without them the shadow and
                // any later drawing would also be cut at edge.
                canvas.save();
                canvas.clipRect(0, 0, edge, top.getHeight());
                canvas.drawBitmap(top, 0, 0, null);
                canvas.restore();
                drawShadow(canvas, edge, top.getHeight());
                break;
        }
    }

    private void drawShadow(Canvas canvas, float edge, int height) {
        float size = 30;
        // The shader is rebuilt every frame because its start depends on edge; it fades over 30
        // pixels from the shadow colour to fully transparent.
        shadowPaint.setShader(new LinearGradient(edge, 0, edge + size, 0, 0x66000000, 0, Shader.TileMode.CLAMP));
        canvas.drawRect(edge, 0, edge + size, height, shadowPaint);
    }
}
