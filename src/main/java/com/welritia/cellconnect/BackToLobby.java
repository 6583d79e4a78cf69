/*
 * Shows a confirmation screen with yes and no image buttons, sizes its views from the largest
 * screen dimension, and hands each button to its own listener class. A static Handler is rebuilt
 * in every onCreate and cleared in finish, so other code can reach the current instance only while
 * it is open. When paused and not already finishing, it sends message code 121 to whichever of the
 * two playing screens' handlers is set, and then finishes itself, so this screen never outlives a
 * pause.
 */
package com.welritia.cellconnect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritia.utils.CommonData;
import com.welritia.utils.FontManager;
import com.welritia.utils.ScreenMetrics;
import com.welritia.utils.SoundManager;

public class BackToLobby extends Activity {
        ImageView yesButton, noButton;
        TextView exitText;
        LinearLayout backLayout, buttonLayout;;
        LinearLayout.LayoutParams buttonParams;
        FrameLayout.LayoutParams backParams;
        Animation pressAnimation;
        CommonData layoutHelper;
        Context context;   
        SoundManager soundPlayer;
        long lastClick = 0;
        long pressDelay = 200;
        /**
         * Largest screen dimension in pixels, filled by initHelpers and used as the scale base in
         * scaleButtons.
         */
        int screenWidth;
    /**
     * Output of scaleButtons, together with buttonHeight; read right after each call to size a
     * button.
     */
    int buttonWidth;
    int buttonHeight;
        /**
         * Shared by every instance; set by initHandler and set back to null in finish, so callers
         * must null-check it before posting.
         */
        public static Handler handler;
        
        /**
         * Must run before the layout code in onCreate because it sets screenWidth and
         * layoutHelper; run later, scaleButtons would yield 0 by 0 buttons and layoutHelper would
         * still be null.
         */
        private void initHelpers() {    
            // Initializing variables
            this.context = this;
                
            // Initializing screen helper
            ScreenMetrics.init(context);    
            screenWidth = ScreenMetrics.maxScreenDimension();
            
            layoutHelper = CommonData.getInstance(context);
            
            // initializing fonts
            FontManager.loadTypeface(context);  
            
            // Initializing sound helper
            soundPlayer = SoundManager.getInstance(context);
        }
        
          
        /**
         * Handler(Callback) binds to the calling thread's Looper, which is the main thread here
         * because onCreate calls it.
         */
        private void initHandler(){
            handler = new Handler (new LobbyHandler (this));    
        }
    
    @Override
    public void finish(){
        // The static handler is cleared after super.finish so other screens stop posting to a
        // closed instance; the exit slides out with from_bottomtoup.
        super.finish();
        handler = null;
        overridePendingTransition(0, R.anim.from_bottomtoup);
    }

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_to_lobby);
        // Sets the entry animation for this screen; the 0 means the screen underneath gets no exit
        // animation.
        overridePendingTransition(R.anim.from_toptobottom, 0);
        
        // initializing variables
                initHelpers();      
                // initializing handler
                try {
                    // A handler left by an earlier instance has its queued callbacks and messages
                    // dropped first so none reach that instance's LobbyHandler; both branches end
                    // with a fresh handler bound to this instance.
                    if(handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                        initHandler();  
                    } else {
                        initHandler();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        
        // resource binding
        backLayout = (LinearLayout) findViewById(R.id.llback);
        buttonLayout = (LinearLayout) findViewById(R.id.llbtn);
        exitText = (TextView) findViewById(R.id.txtexit);
        yesButton = (ImageView) findViewById(R.id.ivyes);
        noButton = (ImageView) findViewById(R.id.ivno);
        
        // setting layout
        backParams = layoutHelper.getFrameLayoutParams(backLayout);
        backParams.height = ScreenMetrics.scaleMax(680);
        
        buttonParams = layoutHelper.getLinearLayoutParams(buttonLayout);
        buttonParams.topMargin = ScreenMetrics.scaleMax(50);
        
        // Scaling buttons width / height
        scaleButtons(204, 83);
           
        
        buttonParams = layoutHelper.getLinearLayoutParams(yesButton);
        buttonParams.width = buttonWidth;
        buttonParams.height = buttonHeight;
        
        
        backParams = layoutHelper.getFrameLayoutParams(exitText);
        backParams.topMargin = ScreenMetrics.scaleMax(120);
        
        
        // Scaling buttons width / height
        scaleButtons(204, 83);
        
        buttonParams = layoutHelper.getLinearLayoutParams(noButton);
        buttonParams.width = buttonWidth;
        buttonParams.height = buttonHeight;
        
        
        // setting texts properties
        exitText.setTypeface(FontManager.typeface);
        FontManager.setScaledTextSize(exitText, 45);
        
        // loading and setting the animation
            pressAnimation = AnimationUtils.loadAnimation(this, R.anim.buttonpressed);
        
        // button click home back
            yesButton.setOnClickListener(new BackToLobbyClickListener (this));
            
            // button back
            noButton.setOnClickListener(new BackButtonListener (this));
    }
        
        @Override
        protected void onPause() {
            super.onPause();
            Log.e("call clear on resume", "=========================================================================");
            // If the activity is already finishing, no message is sent; otherwise code 121 goes to
            // each playing screen whose handler is set.
            if(!this.isFinishing()) {
            if (Classic_Playing.handler != null) {
                    Message nMsg = new Message();
                    nMsg.what = 121;
                    Classic_Playing.handler.sendMessage(nMsg);
            }
            if (Multiplayer_Playing.mHandler != null){
                Message nMsg = new Message();
                nMsg.what = 121;
                Multiplayer_Playing.mHandler.sendMessage(nMsg);
            }
            }
            
            // Called in both cases, which also clears the static handler through the finish
            // override above.
            finish();
        }
    /**
     * Scales the base width by screenWidth/1280 and takes the height from the same aspect ratio,
     * using truncating integer division. Example: screenWidth 1920 with 204 by 83 gives
     * 1920*204/1280 = 306 wide and 306*83/204 = 124 high.
     */
    private void scaleButtons (int baseWidth, int baseHeight){
        buttonWidth = screenWidth * baseWidth / 1280;
            buttonHeight = buttonWidth * baseHeight / baseWidth;
    }
}
