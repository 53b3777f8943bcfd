/*
 * Loads one tile of the grid if it still needs loading and clears its loading flag. It asks for a
 * redraw only when the tile belongs to the owner's current level.
 */
package com.hc360.yellowpage.ximageview;

/**
 * Class: TileLoadTask
 * Description: tile real load task
 */
class TileLoadTask implements Runnable {
    final TiledImageView.TileGrid grid;
    final int row;
    final int col;

    TileLoadTask(TiledImageView.TileGrid tileGrid, int row, int col) {
        this.grid = tileGrid;
        this.row = row;
        this.col = col;
    }

    @Override
    public void run() {
        // The check runs when the task executes, not when it is queued.
        if (grid.shouldLoad(row, col)) {
            grid.loadTile(row, col);
            grid.tiles[row][col].loading = false;
            //加载的块属于当前层级时通知重绘
            if (grid.tiles[row][col].level == grid.owner.currentLevel) {
                grid.owner.callback.onImageChanged();
            }
        }
    }
}
