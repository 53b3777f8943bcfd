package com.hc360.yellowpage.ximageview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.hc360.yellowpage.utils.ScreenUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Image state behind XImageView: decodes the picture in square tiles with BitmapRegionDecoder, at a
 * sample size (level) that follows the zoom, and maps image pixels to the view.
 */
public class TiledImageView {
    static final int TILE_SIZE = 512;

    interface Callback {
        void onImageReady(TiledImageView image, boolean animate, Rect target);

        void onImageChanged();
    }

    final Context context;
    final Callback callback;
    final Rect imageRect = new Rect();
    final Rect viewRect = new Rect();
    final Executor executor = AsyncTask.SERIAL_EXECUTOR;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    InputStream imageSource;
    BitmapRegionDecoder regionDecoder;
    Bitmap.Config config = Bitmap.Config.RGB_565;
    Bitmap bitmap;
    File cacheFile;
    TileGrid grid;
    volatile float scale;
    volatile float offsetX;
    volatile float offsetY;
    float fitScale;
    float lastScale;
    volatile int currentLevel = 1;
    boolean animating;

    TiledImageView(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    void setImage(File file, Bitmap.Config config) {
        this.config = config;
        try {
            loadStream(new FileInputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        cacheFile = new File(context.getCacheDir(), "ximage_" + System.identityHashCode(this) + ".jpg");
        executor.execute(new SaveBitmapTask(this));
    }

    void loadStream(InputStream in) {
        grid = null;
        imageSource = in;
        executor.execute(new DecodeRegionTask(this));
    }

    void onLoadFinished(boolean success) {
        if (success) {
            mainHandler.post(new FitRegionTask(this, true, getShownRect()));
        }
    }

    synchronized void initTiles(int viewWidth, int viewHeight) {
        if (viewWidth == 0 || viewHeight == 0 || regionDecoder == null) return;
        int w = imageRect.width();
        int h = imageRect.height();
        fitScale = Math.min((float) viewWidth / w, (float) viewHeight / h);
        if (h > ScreenUtils.getScreenHeight(context)) fitScale = (float) viewWidth / w;
        scale = fitScale;
        offsetX = (viewWidth - w * scale) / 2;
        offsetY = (viewHeight - h * scale) / 2;
        currentLevel = levelFor(scale);
        grid = new TileGrid(this);
        executor.execute(new PostInitTask(grid));
    }

    static int levelFor(float scale) {
        int level = 1;
        while (level * 2 <= 1 / scale) level *= 2;
        return level;
    }

    Rect getShownRect() {
        return new Rect((int) offsetX, (int) offsetY, (int) (offsetX + imageRect.width() * scale),
                (int) (offsetY + imageRect.height() * scale));
    }

    boolean isReady() {
        return grid != null;
    }

    void moveToPosition(int x, int y, boolean animate, int duration) {
        offsetX = x - imageRect.width() * scale / 2;
        offsetY = y;
        refresh();
    }

    void moveBy(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
        fixBounds();
        refresh();
    }

    void scaleAt(int x, int y, float factor) {
        scale *= factor;
        offsetX = x - (x - offsetX) * factor;
        offsetY = y - (y - offsetY) * factor;
        if (!animating) fixBounds();
        refresh();
    }

    void zoomTo(int x, int y, float target) {
        animating = true;
        lastScale = scale;
        ValueAnimator animator = ValueAnimator.ofFloat(scale, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ScaleAnimatorListener(this, x, y));
        animator.addListener(new AnimationEndListener(this));
        animator.start();
    }

    void onAnimationFinished() {
        animating = false;
        fixBounds();
        refresh();
    }

    /** Centres the image on an axis where it is smaller than the view, else closes any gap. */
    void fixBounds() {
        float w = imageRect.width() * scale;
        float h = imageRect.height() * scale;
        offsetX = w < viewRect.width() ? (viewRect.width() - w) / 2
                : Math.max(viewRect.width() - w, Math.min(0, offsetX));
        offsetY = h < viewRect.height() ? (viewRect.height() - h) / 2
                : Math.max(viewRect.height() - h, Math.min(0, offsetY));
    }

    boolean canScrollHorizontally(int direction) {
        float w = imageRect.width() * scale;
        return direction < 0 ? offsetX < -0.5f : offsetX + w > viewRect.width() + 0.5f;
    }

    void refresh() {
        TileGrid g = grid;
        if (g == null) return;
        if (!animating) {
            currentLevel = levelFor(scale);
            g.requestTiles();
        }
        callback.onImageChanged();
    }

    void draw(Canvas canvas) {
        TileGrid g = grid;
        if (g != null) g.draw(canvas);
    }

    static class Tile {
        final Rect rect;
        volatile Bitmap bitmap;
        volatile int level;
        volatile boolean loading;

        Tile(Rect rect) {
            this.rect = rect;
        }
    }

    static class TileGrid {
        final TiledImageView owner;
        final Tile[][] tiles;
        final RectF dst = new RectF();

        TileGrid(TiledImageView owner) {
            this.owner = owner;
            Rect r = owner.imageRect;
            int rows = (r.height() + TILE_SIZE - 1) / TILE_SIZE;
            int cols = (r.width() + TILE_SIZE - 1) / TILE_SIZE;
            tiles = new Tile[rows][cols];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    tiles[i][j] = new Tile(new Rect(j * TILE_SIZE, i * TILE_SIZE,
                            Math.min(r.width(), (j + 1) * TILE_SIZE), Math.min(r.height(), (i + 1) * TILE_SIZE)));
                }
            }
        }

        /** The part of the image that the view shows, in image pixels. */
        Rect visibleRect() {
            float s = owner.scale;
            Rect v = owner.viewRect;
            return new Rect((int) ((v.left - owner.offsetX) / s), (int) ((v.top - owner.offsetY) / s),
                    (int) Math.ceil((v.right - owner.offsetX) / s), (int) Math.ceil((v.bottom - owner.offsetY) / s));
        }

        boolean shouldLoad(int row, int col) {
            Tile t = tiles[row][col];
            return Rect.intersects(t.rect, visibleRect()) && (t.bitmap == null || t.level != owner.currentLevel);
        }

        void loadTile(int row, int col) {
            if (owner.grid != this) return;
            Tile t = tiles[row][col];
            int level = owner.currentLevel;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = level;
            opts.inPreferredConfig = owner.config;
            Bitmap b = owner.regionDecoder.decodeRegion(t.rect, opts);
            if (b != null) {
                t.bitmap = b;
                t.level = level;
            }
        }

        /** Decodes every visible tile now, on the calling thread. */
        void fillTiles() {
            for (int i = 0; i < tiles.length; i++) {
                for (int j = 0; j < tiles[i].length; j++) {
                    if (shouldLoad(i, j)) loadTile(i, j);
                }
            }
        }

        /** Queues the visible tiles that lack the current level and frees the hidden ones. */
        void requestTiles() {
            Rect visible = visibleRect();
            for (int i = 0; i < tiles.length; i++) {
                for (int j = 0; j < tiles[i].length; j++) {
                    Tile t = tiles[i][j];
                    if (!Rect.intersects(t.rect, visible)) {
                        t.bitmap = null;
                        t.loading = false;
                    } else if (!t.loading && shouldLoad(i, j)) {
                        t.loading = true;
                        owner.executor.execute(new TileLoadTask(this, i, j));
                    }
                }
            }
        }

        void draw(Canvas canvas) {
            float s = owner.scale;
            for (Tile[] row : tiles) {
                for (Tile t : row) {
                    Bitmap b = t.bitmap;
                    if (b == null) continue;
                    dst.set(owner.offsetX + t.rect.left * s, owner.offsetY + t.rect.top * s,
                            owner.offsetX + t.rect.right * s, owner.offsetY + t.rect.bottom * s);
                    canvas.drawBitmap(b, null, dst, null);
                }
            }
        }
    }
}
