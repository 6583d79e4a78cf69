/*
 * Loads the game's sound effects once into a SoundPool held by the single SoundManager. Each play
 * method first reads the music stream's volume, so the effect plays at the same fraction of full
 * volume as the device setting. It then plays only when sound is enabled in PreferenceManager, the
 * pool exists, this app's task is on top and the keyguard is not showing. Any exception inside the
 * check or the play call is logged and swallowed, so a failed sound does not interrupt the game.
 * stopSound pauses all active streams at once.
 */
package com.welritia.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.welritia.cellconnect.R;

import java.util.List;

import game.board.logic.Logger;

/**
 * Singleton, all the sound effects of the game.
 * Used sound pool to load and play the sound
 */
public class SoundManager
{
    private SoundPool soundPool;
    private AudioManager audioManager;
    //sound ids loaded from the raw resources
    private int
            clickSoundId, moveSoundId, blastSoundId,
            collectSoundId, notiSoundId,gameOverSoundId,scoreSoundId;

    private int clickSoundId2;

    private Context context;
    /**
     * getInstance creates this value; the field is also public and can be read directly.
     */
    public static SoundManager instance;

    /**
     * The ratio of the current music volume to its maximum, from 0 to 1; the constructor's
     * updateVolume replaces the 0.99 default.
     */
    private float volumeRatio = 0.99f;
    private int counter = 0;
    private float
            currentVolume = 0,
            maxVolume = 0;

    //use to create the instance of the soundmanager, used to access from outside of the class
    public static SoundManager getInstance(Context context){

        // Only the first call's context is kept; the contexts of later calls are ignored.
        if(instance == null){
            Logger.log("Game Music  ==>> GameMusic's New Instance Created");
            instance = new SoundManager(context);
        }
        return instance;
    }

    //prevent direct instance creation of the class
    private SoundManager(Context context){

        try {
            // The context must be set before updateVolume, which reads it to get the AudioManager.
            this.context = context;
            updateVolume();
            // Up to 30 streams play at once on the music stream, which is the stream whose volume
            // updateVolume reads. SoundPool loads are asynchronous, so a play right after
            // construction may be silent.
            soundPool = new SoundPool(30, AudioManager.STREAM_MUSIC, 0);
            clickSoundId = soundPool.load(this.context, R.raw.buttonclick,1);
            // playButtonClick plays this second load of the click sound.
            clickSoundId2 = soundPool.load(this.context, R.raw.buttonclick,1);
            moveSoundId = soundPool.load(this.context, R.raw.cellmove,1);
            blastSoundId = soundPool.load(this.context, R.raw.cellblast,1);
            collectSoundId = soundPool.load(this.context, R.raw.dailybonus_collect, 1);
            notiSoundId = soundPool.load(this.context, R.raw.dailybonusnoti,1);
            gameOverSoundId = soundPool.load(this.context, R.raw.gameover, 1);
            scoreSoundId = soundPool.load(this.context, R.raw.scoreincress, 1);

        } catch(Exception e) {
            // If construction fails before the pool is assigned, soundPool stays null, and the
            // null check in the play methods then skips playback.
            Logger.log("Constructor == EXP == " + e);
            e.printStackTrace();
        }
    }


    private void updateVolume() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // This is float division: a volume of 7 out of 15 gives a ratio of about 0.467.
        volumeRatio = currentVolume / maxVolume;
    }

    public void playCellBlast()
    {
        updateVolume();
        try
        {
            if(PreferenceManager.isSoundEnabled() && soundPool != null && isGameForeground() && !isKeyguardLocked()){
                // The last argument is the playback rate, so the blast plays at double speed,
                // while the other effects use 1. Priority 1 and loop 0 play the sound once.
                soundPool.play(blastSoundId, volumeRatio, volumeRatio, 1, 0, 2);
            }
        }
        catch(Exception e)
        {
            Logger.log("buttonClick");
        }
    }
    public void playCellMove()
    {
        updateVolume();
        try
        {
            if(PreferenceManager.isSoundEnabled() && soundPool != null && isGameForeground() && !isKeyguardLocked()){
                soundPool.play(moveSoundId, volumeRatio, volumeRatio, 1, 0, 1);
            }
        }
        catch(Exception e)
        {
            Logger.log("buttonClick");
        }
    }

    public void playDailyBonusCollect()
    {
        updateVolume();
        try
        {
            if(PreferenceManager.isSoundEnabled() && soundPool != null && isGameForeground() && !isKeyguardLocked()){
                    soundPool.play(collectSoundId, volumeRatio, volumeRatio, 1, 0, 1);
            }
        }
        catch(Exception e)
        {
            Logger.log("buttonClick");
        }
    }


    //stops the sounds that are playing, e.g. the cell move at the end of a move
    public void stopSound()
    {
        if(soundPool != null){
            // autoPause pauses every stream that is currently playing in this pool.
            soundPool.autoPause();
        }
    }

    public boolean isGameForeground(){
        // Compares the package of the top activity in the first running task with this app's
        // package, ignoring case. An empty list throws here, and the play methods' catch turns
        // that into silence.
        List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(Integer.MAX_VALUE);
        String topPackage = tasks.get(0).topActivity.getPackageName();
        if (topPackage.equalsIgnoreCase(context.getPackageName())){
            return true;
        }
        return false;
    }

    public void playGameOver()
    {
        updateVolume();
        try
        {
            if(PreferenceManager.isSoundEnabled() && soundPool != null && isGameForeground() && !isKeyguardLocked()){

                   soundPool.play(gameOverSoundId, volumeRatio, volumeRatio, 1, 0, 1);
            }
        }
        catch(Exception e)
        {
            Logger.log("buttonClick");
        }
    }
    public boolean isKeyguardLocked() {
        KeyguardManager keyMgr = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard is restricting input, which blocks every play method.
        if (keyMgr.inKeyguardRestrictedInputMode())
            return true;
        else
            return false;
    }
    public void playScoreIncrease()
    {
        updateVolume();
        try
        {
            if(PreferenceManager.isSoundEnabled() && soundPool != null && isGameForeground() && !isKeyguardLocked()){

                    soundPool.play(scoreSoundId, volumeRatio, volumeRatio, 1, 0, 1);

            }
        }
        catch(Exception e)
        {
            Logger.log("buttonClick");
        }
    }
    public void playButtonClick()
    {
        updateVolume();
        try
        {
            if(PreferenceManager.isSoundEnabled() && soundPool != null && isGameForeground() && !isKeyguardLocked()){
                // Uses the second click id that the constructor loaded.
                soundPool.play(clickSoundId2, volumeRatio, volumeRatio, 1, 0, 1);
            }
        }
        catch(Exception e)
        {
            Logger.log("buttonClick");
        }
    }



}
