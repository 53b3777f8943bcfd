/*
 * Routes a tap on a message list row to a screen picked by the message's numeric type. The message
 * is looked up by adapter position in the list activity's messages field, so that list and the
 * adapter must stay in the same order.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.MessageAdapter;
import com.hc360.yellowpage.entity.MessageEntity;

class MessageItemClickListener implements MessageAdapter.ItemClickListener {
    private final MessageListActity activity;

    MessageItemClickListener(MessageListActity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position comes straight from the adapter; if messages has been replaced without
        // notifying the adapter, this index can point at a different message or fall outside the
        // list.
        MessageEntity.MsgBodyBean message = activity.messages.get(position);

        switch (message.getType()) {
            case 1:
                // Type 1 is not opened here; the list activity decides how to show it.
                activity.goToShowMessage(message);
                break;

            case 2:
                Intent intent = new Intent(activity, ChatHistoryActivity.class);
                // Type is sent as an int extra, while the user id and nickname are turned into
                // Strings by concatenating with "".
                intent.putExtra("type", message.getType());
                // The chat screen gets the sender's id as the partner id, so a reply goes back to
                // whoever sent this message.
                intent.putExtra("toUserid", "" + message.getFromUserid());
                intent.putExtra("toUsername", "" + message.getUser().getNickname());
                activity.startActivity(intent);
                break;

            case 3:
                Intent intent3 = new Intent(activity, SolveQuestionDetail.class);
                // The question detail screen reads "id" as a String, so the object id is turned
                // into text.
                intent3.putExtra("id", "" + message.getObjectid());
                activity.startActivity(intent3);
                break;

            case 4:
                Intent intent4 = new Intent(activity, ShowMessageActity.class);
                intent4.putExtra("type", message.getType());
                intent4.putExtra("objectId", "" + message.getObjectid());
                activity.startActivity(intent4);
                break;

            case 5:
                Intent intent5 = new Intent(activity, AudioPlayActivity.class);
                // Audio and video screens get "id" boxed as an Integer extra, unlike the String
                // ids used for types 3 and 7, so they must read it with getIntExtra.
                intent5.putExtra("id", new Integer(message.getObjectid()));
                activity.startActivity(intent5);
                break;

            case 6:
                Intent intent6 = new Intent(activity, VideoPlayActivity.class);
                intent6.putExtra("id", new Integer(message.getObjectid()));
                activity.startActivity(intent6);
                break;

            case 7:
                Intent intent7 = new Intent(activity, FeeddetailActivity.class);
                intent7.putExtra("id", "" + message.getObjectid());
                activity.startActivity(intent7);
                break;

            // Unknown types, including 0 and anything above 7, are ignored without feedback.
            default:
                // no-op
                break;
        }
    }
}
