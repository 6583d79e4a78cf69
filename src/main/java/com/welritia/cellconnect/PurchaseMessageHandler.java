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

                String imsg = "you can't get any chips!";
                String ttl = "Purchase Fail";

                try {

                    JSONObject obj1 = new JSONObject(msg.obj.toString());
                    Logger.log("obj1"+ obj1.toString());
                    imsg = obj1.getString("msg");
                    ttl = obj1.getString("title");

                    Logger.log("msg1 : "+imsg+", ttl : "+ttl);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                owner.showRewardDialog(ttl,imsg);

                break;
            case 128:

                owner.showRewardDialog("Please wait", "Video Loading process is running...");
                break;
        }

        return false;
    }
}
