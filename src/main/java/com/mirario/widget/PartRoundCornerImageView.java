/*
 * ImageView that clips its drawing to a rectangle with separately rounded corners. Four corner
 * radii from XML fill an eight-value array of x and y radius pairs in clockwise order from
 * top-left, which onDraw passes to Path.addRoundRect before drawing the image inside that clip.
 */
package com.mirario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.mirario.R;

public class PartRoundCornerImageView extends ImageView {
    private float[] radii={0f,0f,0f,0f,0f,0f,0f,0f};

    public PartRoundCornerImageView(Context context) {
        this(context,null);
    }

    public PartRoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PartRoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PartRoundCornerImageView);
        float ltRadius=mTypedArray.getDimension(0,0);
        float rtRadius=mTypedArray.getDimension(1,0);
        float lbRadius=mTypedArray.getDimension(2,0);
        float rbRadius=mTypedArray.getDimension(3,0);
        // Attributes 2 and 3 are the bottom corners, but bottom-right is stored first to keep
        // clockwise order; lt 10 and rb 4 give {10,10,0,0,4,4,0,0}.
        radii[0]=radii[1]=ltRadius;
        radii[2]=radii[3]=rtRadius;
        radii[4]=radii[5]=rbRadius;
        radii[6]=radii[7]=lbRadius;
        Log.i("PartOvalCornerImageView","mRadii:"+radii[0]+","+radii[2]+","+radii[4]+","+radii[6]);
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        // The rectangle covers the whole view, padding included.
        RectF rectf = new RectF(0, 0, w, h);
        path.addRoundRect(rectf, radii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * Keeps the caller's array, which needs at least eight values in the same pair order;
     * invalidate redraws with the new clip.
     */
    public void setRadii(float[] radii){
        this.radii=radii;
        this.invalidate();
    }
}
