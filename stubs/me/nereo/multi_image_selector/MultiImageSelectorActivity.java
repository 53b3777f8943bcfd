// Working replacement for the multi-image selector: picks images from MediaStore (or the camera) and returns their paths.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_MULTI = 1;
    private static final int REQUEST_CAMERA = 100;

    private final ArrayList<String> images = new ArrayList<String>();
    private ArrayList<String> selected = new ArrayList<String>();
    private boolean camera, multi;
    private int max;
    private File cameraFile;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Intent in = getIntent();
        camera = in.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        multi = in.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;
        max = in.getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> def = in.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (def != null) selected.addAll(def);
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) if (c.getString(0) != null && new File(c.getString(0)).exists()) images.add(c.getString(0));
            c.close();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(this);
        root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setOnItemClickListener(this);
        adapter = new Cells();
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        refresh();
    }

    private void refresh() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
        done.setEnabled(!selected.isEmpty());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (camera && position == 0) {
            cameraFile = new File(getExternalCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            if (i.resolveActivity(getPackageManager()) != null) startActivityForResult(i, REQUEST_CAMERA);
            return;
        }
        String path = images.get(position - (camera ? 1 : 0));
        if (!multi) {
            selected.clear();
            selected.add(path);
            onClick(done);
            return;
        }
        if (selected.contains(path)) selected.remove(path);
        else if (selected.size() < max) selected.add(path);
        refresh();
    }

    @Override
    public void onClick(View v) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            if (!multi) selected.clear();
            if (selected.size() < max) selected.add(cameraFile.getAbsolutePath());
            onClick(done);
        }
    }

    private class Cells extends BaseAdapter {
        public int getCount() { return images.size() + (camera ? 1 : 0); }
        public Object getItem(int p) { return p; }
        public long getItemId(int p) { return p; }

        public View getView(int p, View v, ViewGroup parent) {
            if (camera && p == 0) {
                TextView t = new TextView(MultiImageSelectorActivity.this);
                t.setText("拍照");
                t.setMinHeight(200);
                return t;
            }
            ImageView iv = v instanceof ImageView ? (ImageView) v : new ImageView(MultiImageSelectorActivity.this);
            iv.setLayoutParams(new GridView.LayoutParams(-1, 200));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = images.get(p - (camera ? 1 : 0));
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = 8;
            iv.setImageBitmap(BitmapFactory.decodeFile(path, o));
            iv.setAlpha(selected.contains(path) ? 0.5f : 1f);
            return iv;
        }
    }
}
