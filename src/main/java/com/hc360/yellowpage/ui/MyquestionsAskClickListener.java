/*
 * Starts the ask-a-question screen from the my-questions list, first stopping any audio that is
 * playing so it does not keep sounding on the next screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.utils.AudioPlayer;

class MyquestionsAskClickListener implements
        View.OnClickListener {
    final MyquestionsActivity myquestionsActivity;

    MyquestionsAskClickListener(MyquestionsActivity myquestionsActivity1) {
        this.myquestionsActivity = myquestionsActivity1;
    }

    @Override
    public void onClick(View view) {
        AudioPlayer.getInstance().stopIfPlaying();
        myquestionsActivity.startActivity(new Intent(myquestionsActivity, AsKquestionActivity.class));
    }
}
