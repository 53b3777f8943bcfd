/*
 * Finds .mp3 and .aac files on external storage and lets the user pick one, returning its path and
 * name to the caller. On start, the folders stored in the nativeAudioFlod preferences are scanned,
 * and when none are stored a full-disk scan runs on SoundScanThread. scanFolder walks directories
 * recursively, inserts each match at the front of soundFiles and records its parent folder in
 * folderSet. selectedIndex, set through the item listener, decides whether confirming returns a
 * result or shows a toast.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.SoundFileAdapter;
import com.hc360.yellowpage.entity.SoundFileEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SpeakSoundSelectActivity extends ActivityBase implements View.OnClickListener{

    private TextView backButton,selectAllButton ,confirmButton;
    ListView soundsList;
    List<SoundFileEntity> soundFiles;
    SoundFileAdapter soundAdapter;
    Set<String> folderSet;
    /**
     * -1 means nothing is selected, and confirmSelection returns no result while the index has
     * this value.
     */
    int selectedIndex = -1;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_speak_sound_select);
    }

    @Override
    void initViews() {
        backButton = (TextView) findViewById(R.id.back_to_before);
        confirmButton = (TextView) findViewById(R.id.over_select);
        soundsList = (ListView) findViewById(R.id.sounds_list);
        selectAllButton = (TextView) findViewById(R.id.select_all);
    }

    @Override
    void bindListeners() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        soundsList.setOnItemClickListener(new SpeakSoundSelectItemListener(this));
    }

    @Override
    void loadData() {
        soundFiles = new ArrayList<>();
        folderSet = new HashSet<>();
        soundAdapter = new SoundFileAdapter(this, soundFiles);

        // initPage runs before setAdapter, but the adapter already exists, so scanning the saved
        // folders can update it.
        initPage();

        soundsList.setAdapter(soundAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.over_select:
                confirmSelection();
                break;
            case R.id.back_to_before:
                cancelSelection();
                break;
            case R.id.select_all:
                scanWholeDisk();
                break;
        }
    }

    private void scanWholeDisk() {
        Toast.makeText(this, "正在全盘查找文件！", Toast.LENGTH_SHORT).show();
        // The scan runs on SoundScanThread and not inside this click, so results can arrive after
        // the toast has been shown.
        new SoundScanThread(this).start();
    }

    private void initPage() {
        SharedPreferences nativeSharedPreferences = getSharedPreferences("nativeAudioFlod", MODE_PRIVATE);
        Set<String> savedSet = nativeSharedPreferences.getStringSet("flodSet", null);
        // The stored set is copied into a new HashSet, and that new set is the one that collects
        // folders; the stored set itself is never changed.
        folderSet = new HashSet<>();

        if (savedSet == null) {
            scanWholeDisk();
        } else {
            folderSet.addAll(savedSet);
            for (String filePath : savedSet) {
                // Type 0 updates the adapter after every match.
                scanFolder(new File(filePath), 0);
            }
        }
    }

    /**
     * 扫描整个SD卡中的录音文件
     * @param type
     */
    final void scanExternalStorage(int type) {
        // Scans from the root of primary external storage and passes the caller's type on to
        // scanFolder.
        String sdpath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("TAG", "sdpath::"+sdpath);
        scanFolder(new File(sdpath), type);
    }

    /**
     * 扫描文件夹中的没一个文件,只读取录音文件
     * @param folder
     */
    private void scanFolder(File folder, int type) {
        // A folder that does not exist, or whose listing returns null, is skipped without any
        // message.
        if(folder.exists()) {
            File[] files = folder.listFiles();
            if(files == null) {
                return;
            }

            for(File f : files) {
                if(f.isDirectory()) {
                    scanFolder(f, type);
                } else {
                    String fileName = f.getName();
                    // Names without a dot are ignored, and the check ignores case: Song.MP3 gives
                    // .mp3 and is kept, while a.b.wav gives .wav and is skipped.
                    int idx = fileName.lastIndexOf(".");

                    if (idx >= 0) {
                        String ext = fileName.substring(idx).toLowerCase();
                        if(ext.equals(".mp3") || ext.equals(".aac")) {
                            SoundFileEntity file = new SoundFileEntity();

                            try{
                                // The canonical path is stored when it can be resolved; on
                                // IOException the absolute path is stored instead.
                                file.setFilePath(f.getCanonicalPath());
                            }catch(IOException e){
                                file.setFilePath(f.getAbsolutePath());
                            }

                            file.setFileName(fileName);
                            file.setSize((int) f.length());

                            // Each match is inserted at index 0, so later finds appear above
                            // earlier ones, and soundFiles is never cleared in this file.
                            soundFiles.add(0, file);
                            folderSet.add(f.getParent());

                            // Type 1 skips the adapter update for each file, so the list is not
                            // refreshed per match during that scan.
                            if (type != 1) {
                                soundAdapter.setFiles(soundFiles);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 选择文件
     */
    private void confirmSelection() {
        if(selectedIndex == -1) {
            Toast.makeText(this, "请选择要上传的文件！", Toast.LENGTH_SHORT).show();
        } else {
            SoundFileEntity selected = soundFiles.get(selectedIndex);
            Intent response = new Intent();
            // Besides the extras below, the path is also set as the result's data URI.
            response.setData(Uri.parse(selected.getFilePath()));
            // the caller reads the selection from these extras
            response.putExtra("path", selected.getFilePath());
            response.putExtra("name", selected.getFileName());
            setResult(RESULT_OK, response);
            finish();
        }
    }

    /**
     * 取消选择文件
     */
    private void cancelSelection() {
        // With RESULT_CANCELED the editor keeps whatever selection it already had.
        setResult(RESULT_CANCELED);
        finish();
    }
}
