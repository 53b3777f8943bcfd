/*
 * Seek bar listener that saves the bar's final progress as the evaluation dialog's score and shows
 * it with a 分 suffix.
 */
package com.hc360.yellowpage.view;

import android.widget.SeekBar;

class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

    final EvaluateDialog2 dialog;

    SeekBarProgressListener(EvaluateDialog2 evaluatedialog2) {
        this.dialog = evaluatedialog2;
    }

    @Override
    public void onProgressChanged(SeekBar s, int progress, boolean fromUser){
    }

    @Override
    public void onStartTrackingTouch(SeekBar s){

    }

    @Override
    public void onStopTrackingTouch(SeekBar s){
        // Only releasing the thumb updates the score, so drag progress is ignored; releasing at 80
        // shows "80分".
        dialog.score = s.getProgress();
        dialog.scoreText.setText((new StringBuilder()).append(dialog.score).append("分").toString());
    }
}
