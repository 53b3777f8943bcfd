/*
 * Draws either a centered sound icon or a wave line made of quadratic curves whose control points
 * alternate above and below the vertical center. setDrawWave switches the mode and invalidates. In
 * wave mode, onDraw draws the path and posts message 1 to waveHandler after frameDelay ms. Icon
 * mode clears all pending handler messages. The point list is built lazily on the first wave frame
 * from the width and height that onMeasure caches.
 */
package com.hc360.yellowpage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可控制绘制的语音波动View
 */
public class WaveLineView extends View {

    private Context context;
    //波动点坐标的Rect
    List<Rect> points;
    //线画笔
    private Paint paint;
    //绘制的声音变化曲线
    private Path path;
    private Bitmap soundIcon;
    //View 的测量长宽
    private int measuredWidth;
    private int measuredHeight;
    //振幅
    int amplitude = 100;
    //几个绘制的点
    int pointCount = 5;
    //动画绘制步数
    int stepCount = 10;
    //相邻点之间的x间距
    int pointSpacing;
    //曲线起点的x坐标
    int startX;
    //曲线中线的Y坐标
    int centerY;
    //每个动画帧的间隔
    private int frameDelay = 100;
    //控制是否绘制波动动画
    private boolean drawWave = false;

    Handler waveHandler = new WaveLineHandler(this);

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = this.getMeasuredWidth();
        measuredHeight = this.getMeasuredHeight();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3f);
        path = new Path();
        soundIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sound_white);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawWave) {
            //绘制波动动画
            drawWaveLine(canvas);
            // Removing before posting keeps at most one frame message queued, even when onDraw
            // runs for other reasons.
            waveHandler.removeMessages(1);
            waveHandler.sendEmptyMessageDelayed(1, frameDelay);
        } else {
            // Clearing every message stops the frame loop once wave mode is off.
            waveHandler.removeCallbacksAndMessages(null);
            int width = AppUtils.dpToPx(38f, context);
            int height = AppUtils.dpToPx(50f, context);
            // The target is a 38x50 dp box centered in the view; with a 200x100 px view and a
            // 76x100 px box, it spans x 62 to 138 and y 0 to 100.
            canvas.drawBitmap(soundIcon, new Rect(0,0,soundIcon.getWidth(), soundIcon.getHeight()),
                    new Rect((measuredWidth - width) / 2,(measuredHeight - height) / 2, (width + measuredWidth) / 2, (height + measuredHeight) / 2), paint);
        }
    }


    private void drawWaveLine(Canvas canvas) {
        // Points are built once and reused, so a later size change leaves the old coordinates in
        // place.
        if (points == null) {
            points = new ArrayList<>();
            // With 5 points and a width of 400, the spacing is 100 and the path starts at x=-100;
            // pointCount must exceed 1 to avoid dividing by zero.
            pointSpacing = measuredWidth / (pointCount - 1);
            startX = -pointSpacing;
            centerY = measuredHeight / 2;
            for (int i = 0; i < pointCount; i++) {
                if (i == 0) {
                    // Each Rect stores a curve segment: left/top is the control point and
                    // right/bottom is the end point, so top may lie below bottom.
                    points.add(new Rect(-pointSpacing / 2, centerY + amplitude, 0, centerY));
                } else {
                    Rect point = points.get(i - 1);
                    int top = centerY + amplitude;
                    // The control y toggles between the two extremes; with centerY 50 and
                    // amplitude 100, it goes 150, -50, 150, -50, 150.
                    if (point.top == centerY + amplitude) {
                        top = centerY - amplitude;
                    }
                    point = new Rect(point.left + pointSpacing, top, point.right + pointSpacing, centerY);
                    points.add(point);
                }
            }
        }

        path.reset();
        // Each quadTo continues from the previous end, so with spacing 100 the segment ends fall
        // at x 0, 100, 200, 300 and 400.
        path.moveTo(startX, centerY);
        for (int i = 0; i < pointCount; i++) {
            Rect point = points.get(i);
            path.quadTo(point.left, point.top, point.right, point.bottom);
        }
        canvas.drawPath(path, paint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means this view never consumes touch events.
        return false;
    }

    public void setDrawWave(boolean drawWave) {
        this.drawWave = drawWave;
        // Invalidating triggers onDraw, which starts or stops the frame loop to match the new
        // flag.
        invalidate();
    }

}
