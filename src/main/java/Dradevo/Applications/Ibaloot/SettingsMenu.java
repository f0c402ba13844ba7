/*
 * Builds the cocos2d settings layer: a background stretched to the window, a music toggle, a
 * sound-effects toggle and a back item. The constructor restores both volumes from the "Ibaloot"
 * preferences and picks which image each toggle shows first. Each tap handler flips a volume,
 * updates the matching float and writes it back as text. The back item pops the scene, and scene()
 * wraps a new layer for the director.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.cocos2d.actions.ease.CCEaseInOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class SettingsMenu extends CCLayer {
	
	SoundsManager soundManager; 
	/**
	 * Hold the effect and music states as 1 for on and 0 for off. effectsButtonTapped reads
	 * effectFloat, while musicButtonTapped reads the engine volume instead of musicToggle.
	 */
	float effectFloat; 
	float musicToggle;
	/**
	 * Taken from the director's activity when the layer is created, so the director needs an
	 * activity before any SettingsMenu is built.
	 */
	Context _cocos2dContext = CCDirector.sharedDirector().getActivity(); 
	
	protected SettingsMenu() {
		
		// ask director for the window size
		CGSize s = CCDirector.sharedDirector().winSize();

		CCSprite bg = getimage(R.drawable.oldpapermenu);
		bg.setPosition( CGPoint.ccp(s.width/2, s.height/2) );
		
		// Scales each axis on its own. A 640 by 480 texture in a 1280 by 720 window gets scales of
		// 2.0 and 1.5, and these later size the menu items too.
		bg.setScaleX( s.width/bg.getTexture().getWidth());
		bg.setScaleY(s.height/bg.getTexture().getHeight());
		addChild(bg, 2);
		
		soundManager = new SoundsManager(); 
		
		SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", 0); 
        
 	 	// The tap handlers below store both values as float text, such as 1.0 or 0.0.
 	 	String musicEnabled = myPrefs.getString("musicEnabled", null);
         
 	 	String effectsEnabled = myPrefs.getString("effectsEnabled", null);

 	 // A missing preference counts as on, as SoundsManager sets the volumes for it.
 	 effectFloat = 1; 
 	 musicToggle = 1; 
 	 	
         if (musicEnabled != null)
         { 
        	 try {
        		 SoundEngine.sharedEngine().setSoundVolume(Float.parseFloat(musicEnabled));
			} catch (Exception e) {
			} 
        	 
        	 musicToggle = Float.parseFloat(musicEnabled); 
         
         } 
         if (effectsEnabled != null)
         {

        	 SoundEngine.sharedEngine().setEffectsVolume(Float.parseFloat(effectsEnabled));
        	 effectFloat = Float.parseFloat(effectsEnabled); 

        	 
         }

		CCMenuItem musicon = CCMenuItemImage.item(getimage(R.drawable.musicon),
				getimage(R.drawable.musicon));
		CCMenuItem musicoff = CCMenuItemImage.item(getimage(R.drawable.musicoff),
				getimage(R.drawable.musicoff));
		CCMenuItemToggle toggleItem2;
		
		// CCMenuItemToggle starts on its first item, so a stored 0 puts the off image first, and
		// each tap switches to the other image.
		if (musicToggle == 0) {
			toggleItem2 = CCMenuItemToggle.item(this, "musicButtonTapped",musicoff,musicon);
		} else{
			toggleItem2 = CCMenuItemToggle.item(this, "musicButtonTapped",musicon,musicoff);
		}
		
		CCMenuItem on = CCMenuItemImage.item(getimage(R.drawable.sfxon),getimage(R.drawable.sfxoff));
		CCMenuItem off = CCMenuItemImage.item(getimage(R.drawable.sfxoff),getimage(R.drawable.sfxon));
		
		CCMenuItemToggle toggleItem;
		
		if (effectFloat == 0) {
			toggleItem = CCMenuItemToggle.item(this, "effectsButtonTapped",off,on);
		} else{
			toggleItem = CCMenuItemToggle.item(this, "effectsButtonTapped",on,off);
		}

		
		CCMenuItem item3 = CCMenuItemImage.item(getimage(R.drawable.menucallback),
				getimage(R.drawable.menucallbackon),this, "menuCallback");

		item3.setPosition(CGPoint.ccp(30, 30));
		
		// Toggles are drawn at 1.25 times the background scale, which is 2.5 by 1.875 in the
		// example above. The back item uses the background scale unchanged.
		toggleItem.setScaleX(1.25f * bg.getScaleX());
		toggleItem.setScaleY(1.25f * bg.getScaleY());
		
		toggleItem2.setScaleX(1.25f * bg.getScaleX());
		toggleItem2.setScaleY(1.25f * bg.getScaleY());
		
		item3.setScaleX(1.0f * bg.getScaleX());
		item3.setScaleY(1.0f * bg.getScaleY());
		CCMenu menu = CCMenu.menu(toggleItem2,toggleItem,item3);
		// The vertical padding is a fifth of the music toggle's unscaled height: 20 for a
		// 100-pixel image.
		menu.alignItemsVertically(toggleItem2.getContentSize().height/5.f);
		
		menu.setPosition(CGPoint.ccp(s.width / 2, s.height / 2));
		
		int i = 0;
		// Each item starts at y equal to minus the window height and eases to its aligned spot
		// over 0.5 times its index in seconds. The music toggle arrives at once, the effects
		// toggle after 0.5 s and the back item after 1 s.
		for (CCNode child : menu.getChildren()) {
			// set end position
			CGPoint dstPoint = child.getPosition();

			 // set start position below the screen
			if (i % 2 == 0) {
				child.setPosition(CGPoint.ccp(dstPoint.x,
						- s.height));
			} else {
				child.setPosition(CGPoint.ccp(dstPoint.x,
						s.height - 2 * s.height));
			}
			CCMoveTo move = CCMoveTo.action(
					0.5f * i,
					CGPoint.ccp(
							dstPoint.x,
							dstPoint.y
							));

			child.runAction(CCEaseInOut.action(move, 4));
			i++;

		}

		// add menu as a child
		addChild(menu, 3);

	}
	
	/**
	 * Returns a fresh scene that holds one new SettingsMenu layer at z-order 1.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node();

		SettingsMenu mlayer = new SettingsMenu();

		// add layer as a child to scene
		scene.addChild(mlayer, 1);

		// return the scene
		return scene;
	}

public void effectsButtonTapped(Object sender) {
	soundManager.tap(); 
    	 
	 // Switches between full and zero effects volume, then persists effectFloat as the text 1.0 or
	 // 0.0.
	 if (effectFloat == 0) {
	
		 SoundEngine.sharedEngine().setEffectsVolume(1.0f);
		 effectFloat = 1; 
	 }
	 else{
		
		 SoundEngine.sharedEngine().setEffectsVolume(0.0f);
		 effectFloat = 0;
	 }
	 
	 SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", 0); 
     // Retrieve an editor to modify the shared preferences.
   	SharedPreferences.Editor prefsEditor = myPrefs.edit();
   	  	
	prefsEditor.putString("effectsEnabled", "" + effectFloat);
    prefsEditor.commit(); 
	 
}

public void musicButtonTapped(Object sender) {
	soundManager.tap(); 
    	 
	 // The state is read from the engine's sound volume, so any nonzero volume counts as on. The
	 // value stored afterwards is the engine volume after the change.
	 if (SoundEngine.sharedEngine().getSoundsVolume() == 0.f) {
	 
	SoundEngine.sharedEngine().setSoundVolume(1.0f);
	musicToggle = 1; 
	 soundManager.menuScreenMusic();
	 }
	 else{
		 SoundEngine.sharedEngine().setSoundVolume(0.0f);
		 musicToggle = 0; 
		soundManager.musicPause();
		 
	 }
	 
	SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", 0); 
     // Retrieve an editor to modify the shared preferences.
   	SharedPreferences.Editor prefsEditor = myPrefs.edit();
	prefsEditor.putString("musicEnabled", "" + SoundEngine.sharedEngine().getSoundsVolume() );
    prefsEditor.commit(); 
}	
public void menuCallbackConfig(Object sender) {
	
}

public void menuCallbackEnable(Object sender) {

}


public void menuCallbackDisabled(Object sender) {

}

public void menuCallback2(Object sender) {

}

/**
 * Pops this scene, so the scene must have been pushed on top of another one.
 */
public void menuCallback(Object sender) {
	 soundManager.tap(); 
	
	CCDirector.sharedDirector().popScene(); 

}

/**
 * Decodes the drawable, copies it and builds a texture and sprite from the copy. It then recycles
 * both bitmaps once the texture has been initialized from them.
 */
CCSprite getimage(int photoid){
	CCTexture2D texture=new CCTexture2D();
    Bitmap bmp,temp;
    
    temp = BitmapFactory.decodeResource(_cocos2dContext.getResources(), photoid); 
    
    
    bmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight()); 

    texture.initWithImage(bmp);
    CCSprite imagesprite=CCSprite.sprite(texture);
    
    if ((temp != null) && !temp.isRecycled()) { 
    	
        bmp.recycle(); 
        temp.recycle();
    	
   } 
    
    return imagesprite;
}
}
