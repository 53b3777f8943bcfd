/*
 * Fills the grid's tiles, then reports a successful load to the grid's owner once fillTiles has
 * returned.
 */
package com.hc360.yellowpage.ximageview;

/**
 * Class: PostInitTask
 * Description: tile init task
 */
class PostInitTask implements Runnable {
    final TiledImageView.TileGrid grid;
    PostInitTask(TiledImageView.TileGrid tileGrid) {
        this.grid = tileGrid;
    }

    @Override
    public void run() {
        long e_time = System.currentTimeMillis();
        grid.fillTiles();//补图
        grid.owner.onLoadFinished(true);
    }
}
