/*
 * Plays the game's music and sound effects through the cocos2d shared SoundEngine. The constructor
 * reads the saved music and effects levels from the "Ibaloot" preferences and pushes them into the
 * engine. After that, each named effect method asks the engine for its current effects volume and
 * plays only when that value is exactly 1, so any other saved level silences the effect rather
 * than softening it. Every clip starts on a new background thread, and exceptions from the guarded
 * engine calls are swallowed, so the game keeps running without sound.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundsManager {
    
    /**
     * Taken from the running cocos2d activity when the object is built. Field initializers run
     * before the constructor body, so the preference lookup below can already use it; it is also
     * the context passed to every play call.
     */
    public Context _cocos2dContext = CCDirector.sharedDirector().getActivity();
    /**
     * Music level loaded from preferences and handed to the engine as its sound volume.
     */
    float musicEnabld;
    /**
     * Effects level loaded from preferences and handed to the engine as its effects volume.
     */
    float effectEnabled;
    

    
   
    
    //Music
    protected SoundsManager () {
        // Both levels are stored as strings in the "Ibaloot" preferences file; a missing key
        // yields null here.
        SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", Context.MODE_PRIVATE);
        String musicEnabled = myPrefs.getString("musicEnabled", null);
        String effectsEnabled = myPrefs.getString("effectsEnabled", null);

        
        musicEnabld = 0;
        // A missing key defaults music to full volume 1. A stored text that isn't a number makes
        // parseFloat throw NumberFormatException out of the constructor, because this parse sits
        // outside the try.
        if(musicEnabled != null){
            musicEnabld = Float.parseFloat(musicEnabled);
        }else{
            musicEnabld = 1;
        }
        // Engine errors are ignored so construction still finishes, just without the volume
        // applied.
        try{
            SoundEngine.sharedEngine().setSoundVolume(musicEnabld);
        }catch(Exception e){}
        
        effectEnabled = 0;
        // Same rules as music: null gives 1, otherwise the stored text is parsed. For example, a
        // stored "0" makes every effect method below skip playback.
        if(effectsEnabled != null){
            effectEnabled = Float.parseFloat(effectsEnabled);
        }else{
            effectEnabled = 1;
        }
        
        try{
            SoundEngine.sharedEngine().setEffectsVolume(effectEnabled);
        }catch(Exception e){}
    }
    
    
    /**
     * Starts the menu music on a new thread only when the engine's sound volume equals 1 exactly;
     * at 0 or 0.5 nothing plays at all. The true argument asks playSound to loop the clip.
     */
    void menuScreenMusic(){
        
        try{
            if(SoundEngine.sharedEngine().getSoundsVolume() == 1){
                Thread backgroundEffect = new Thread(new Runnable() {
                    public void run() {
                        try{
                            SoundEngine.sharedEngine().playSound(_cocos2dContext, R.raw.a11, true);                       }catch(Exception e){}
                    }
                });
                backgroundEffect.start();
            }
        }catch(Exception e){}
    }
    
    /**
     * Sets the engine's sound volume directly; any value other than 1 also makes later
     * menuScreenMusic calls play nothing.
     */
    void musicVolume(float vol) {
        try{
            SoundEngine.sharedEngine().setSoundVolume(vol);
        }catch(Exception e){}
    }
    
    /**
     * Unlike the other engine calls, pause and resume are not wrapped in try, so an engine
     * exception reaches the caller.
     */
    void musicPause() {
        SoundEngine.sharedEngine().pauseSound();
    }
    
    void musicResume() {
        SoundEngine.sharedEngine().resumeSound();
    }
    
    
    
   /**
    * Pattern shared by every effect method below: read the engine's effects volume and call
    * playsound with one raw resource only when it equals 1.
    */
   public void fourCards() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a4cards);
        }
    }
    
   public void threeCards() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a3cards);
        }
    }
    
    /**
     * Package-private like most effect methods, unlike the two public ones above.
     */
    void twoCards() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a2cards);
        }
    }
    
    void oneCards() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a1card);
        }
    }
    
    //Cards/////
    void sun() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a3);
        }
    }
    
    void hokm() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a2);
        }
    }
    
    void spade() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a4);
        }
    }
    
    void heart() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a5);
        }
    }
    
    void clubs() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a6);
        }
    }
    
    void diamond() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a7);
        }
    }
    
    //Projects////
    void seraProject() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a8);
        }
    }
    
    void fiftyProject() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a9);
        }
    }
    
    void miyaProject() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a10);
        }
    }
    
    
    void balotProject() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a1);
        }
    }
    
    void fourHundredProject() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a1a);
        }
    }
    
    //Challengs////
    void doubleChallenge() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a12);
        }
    }
    
    void threeChallenge() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a13);
        }
    }
    
    void fourChallenge() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a14);
        }
    }
    
    void qahwaChallenge() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a15);
        }
    }
    
    void opened() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a16);
        }
    }

    //Cards Effects///
    void mkattaf() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a17);
        }
    }
    
    void arba3a() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a18);
        }
    }
    
    void ekka() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a19);
        }
    }
    
    void king() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a20);
        }
    }
    
    void queen() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a21);
        }
    }
    
    void jack() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a22);
        }
    }

    void ten() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a23);
        }
    }

    void nine() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a24);
        }
    }

    void eight() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a25);
        }
    }

    void seven() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a26);
        }
    }

    
    ////Arabic Sounds
    void collect() {
        // Uses the same resource as oneCards, so both methods produce the identical clip.
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a1card);
        }
    }
    
    void awal(){
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a27);
        }
    }
    
    void thany(){
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a28);
        }
    }
    
    void bas(){
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a29);
        }
    }
    
    void doubleSera(){
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a30);
        }
    }
    
    void mar7aba(){
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a31);
        }
    }
    
    void mabrook(){
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a34);
        }
    }

    void gameOver(){
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a36);
        }
    }
    
    void ashkal(){
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a37);
        }
    }
    
    void qedqa6e3(){
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a38);
        }
    }
    
    void gamat3aleek(){
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a41);
        }
    }
    
    void hokmThany(){
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.a42);
        }
    }
    
    
    void thrown() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.armee);
        }
    }
    
    
    /**
     * These two use resources outside the numbered series but follow the same volume gate.
     */
    void kabsa() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.kbsah1);
        }
    }
    
    void tabwee6() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.kbsah2);
        }
    }
    
    //SettingButtons
    void tap() {
        // Button-feedback sounds obey the same effects gate as game sounds, so turning effects off
        // silences taps too.
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.tap);
        }
    }

    void rock() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.rock);
        }
    }
    
    void soft() {
        if (SoundEngine.sharedEngine().getEffectsVolume() == 1) {
            playsound(R.raw.soft);
        }
    }
    
    /**
     * Starts a fresh thread for each call, so rapid calls overlap rather than queue. The thread
     * only issues playEffect, and any exception there is dropped. soundID must be final so the
     * anonymous Runnable can capture it.
     */
    void playsound(final int soundID) {
        Thread backgroundEffect = new Thread(new Runnable() {
            public void run() {

                try{SoundEngine.sharedEngine().playEffect(_cocos2dContext, soundID);
                   
                }catch(Exception e){}
            }
        });
        backgroundEffect.start();
    
    }
}
