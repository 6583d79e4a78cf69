/*
 * Turns messages posted to the coin store into dialogs. Code 125 shows a purchase-failure dialog
 * whose title and text come from a JSON payload, code 128 shows a video-loading notice, and other
 * codes are ignored.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import game.board.logic.Logger;

class PurchaseMessageHandler implements Handler.Callback {
    final coinstore owner;

    PurchaseMessageHandler(coinstore owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 125:

                String message = "you can't get any chips!";
                String title = "Purchase Fail";

                // If the payload is not valid JSON, the defaults stay. If "msg" parses but "title"
                // is missing, the new message is shown under the default title.
                try {

                    JSONObject json = new JSONObject(msg.obj.toString());
                    Logger.log("obj1"+ json.toString());
                    message = json.getString("msg");
                    title = json.getString("title");

                    Logger.log("msg1 : "+message+", ttl : "+title);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                owner.showRewardDialog(title,message);

                break;
            case 128:

                owner.showRewardDialog("Please wait", "Video Loading process is running...");
                break;
        }

        return false;
    }
}
