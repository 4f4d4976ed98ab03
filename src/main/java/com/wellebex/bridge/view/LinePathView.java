/*
 * Captures handwriting. Touch events build a Path, and each finished stroke is painted onto an
 * off-screen bitmap the size of the view. onDraw shows that bitmap plus the stroke still in
 * progress, so getBitmap returns only completed strokes. The listener hears start, move, end and
 * reset events, and touched records whether anything has been written since the last clear.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指轨迹画在与控件同大的位图上，getBitmap 取出签名
 */
public class LinePathView extends View {

    /**
     * 书写过程的回调
     */
    public interface LinePathDrawListener {
        void onDrawStart();

        default void onDrawMove() {
        }

        void onDrawEnd();

        default void onDrawReset() {
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Created in onSizeChanged, so it stays null until the view first gets a non-zero size, and
     * getBitmap can return null before layout.
     */
    private Bitmap bitmap;
    private Canvas cacheCanvas;
    private boolean touched;
    private LinePathDrawListener listener;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is in raw pixels, not scaled for screen density.
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
    }

    public void setLinePathDrawListener(LinePathDrawListener listener) {
        this.listener = listener;
    }

    /**
     * 是否写过（清除后复位）
     */
    public boolean getTouched() {
        return touched;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void clear() {
        // The guard skips erasing when no bitmap exists yet; clear still resets the path and the
        // touched flag.
        if (cacheCanvas != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        path.reset();
        touched = false;
        invalidate();
        if (listener != null) {
            listener.onDrawReset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Every size change makes a new blank bitmap, so strokes drawn before a resize are
            // lost.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // The stroke in progress is drawn live on top of the cached ones; between strokes the path
        // is empty.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                touched = true;
                if (listener != null) {
                    listener.onDrawStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                if (listener != null) {
                    listener.onDrawMove();
                }
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                if (cacheCanvas != null) {
                    // The finished stroke is baked into the bitmap here; without this step it
                    // would vanish at the reset below.
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                if (listener != null) {
                    listener.onDrawEnd();
                }
                break;
            default:
                // Other actions, such as an extra finger, are declined by returning false.
                return false;
        }
        invalidate();
        return true;
    }
}
