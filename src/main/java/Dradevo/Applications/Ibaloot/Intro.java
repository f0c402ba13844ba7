/*
 * Shows a logo that fades in over 0.5 s, writes default sound preferences, and clears stored
 * scores when either stored total reaches 152. After a 2 s schedule interval, Balootscreen fades
 * through black to balootScreen's scene over one second. All state goes through the private
 * "Ibaloot" SharedPreferences, where every value is kept as a string.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Intro extends CCLayer {
	public Context _cocos2dContext = CCDirector.sharedDirector().getActivity();
	protected CCSprite BackGround;

	protected Intro() {

		setIsTouchEnabled(true);
		// Uses the display size rather than winSize to stretch the logo over the whole screen.
		CGSize winSize = CCDirector.sharedDirector().displaySize();

		CCTexture2D texture = new CCTexture2D();
		Bitmap bmp = BitmapFactory.decodeResource(
				this._cocos2dContext.getResources(), R.drawable.logoibtik);
		texture.initWithImage(bmp);
		BackGround = CCSprite.sprite(texture);
		// Opacity starts at 0 so the CCFadeIn below has something to fade from.
		BackGround.setOpacity(0);
		BackGround.setPosition(CGPoint.ccp(winSize.width / 2,
				winSize.height / 2));
		BackGround.setScaleX(winSize.width / BackGround.getTexture().getWidth());
		BackGround.setScaleY(winSize.height
				/ BackGround.getTexture().getHeight());

		this.addChild(BackGround);

		CCFadeIn fadeLogo = CCFadeIn.action(0.5f);
		BackGround.runAction(fadeLogo);

		SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences(
				"Ibaloot", Context.MODE_PRIVATE);
		String musicEnabled = myPrefs.getString("musicEnabled", null);
		String effectsEnabled = myPrefs.getString("effectsEnabled", null);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		// Only missing keys are set to "1", so existing choices are kept and just a first run
		// writes defaults.
		if (musicEnabled == null) {
			prefsEditor.putString("musicEnabled", "1");
			prefsEditor.commit();
		}
		if (effectsEnabled == null) {
			prefsEditor.putString("effectsEnabled", "1");
			prefsEditor.commit();
		}
		// reset all scores once either team has reached 152 points
		String gameSceneStateblue = myPrefs.getString("gameSceneStateblue",
				null);
		// Absent values count as 0; a stored value that is not an integer makes parseInt throw
		// NumberFormatException inside this constructor.
		int blueGross = 0;
		if (gameSceneStateblue != null) {
			blueGross = Integer.parseInt(gameSceneStateblue);
		}
		int redGross = 0;
		String gameSceneState = myPrefs.getString("gameSceneState", null);
		if (gameSceneState != null) {
			redGross = Integer.parseInt(gameSceneState);
		}
		// If either total is 152 or more, for example blue 160 and red 90, all sixteen score keys
		// are zeroed and committed together.
		if (blueGross >= 152 || redGross >= 152) {
			prefsEditor.putString("BlueScores", "0");
			prefsEditor.putString("RedScores", "0");
			prefsEditor.putString("RedGround", "0");
			prefsEditor.putString("BlueGround", "0");
			prefsEditor.putString("BlueProject", "0");
			prefsEditor.putString("RedProject", "0");
			prefsEditor.putString("totalBlue", "0");
			prefsEditor.putString("totalRed", "0");
			prefsEditor.putString("gameSceneStateblue", "0");
			prefsEditor.putString("gameSceneState", "0");
			prefsEditor.putString("TotalBlueScores", "0");
			prefsEditor.putString("TotalRedScores", "0");
			prefsEditor.putString("TotalBlueWins", "0");
			prefsEditor.putString("TotalRedWins", "0");
			prefsEditor.putString("TotalBlueProject", "0");
			prefsEditor.putString("TotalRedProject", "0");
			prefsEditor.commit();
		}
		// Balootscreen is looked up by this name and called with the elapsed time once 2 s pass.
		schedule("Balootscreen", 2.0f);
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new Intro();
		scene.addChild(layer);

		return scene;
	}

	public void Balootscreen(float dt) {

		CCFadeTransition tran = CCFadeTransition.transition(1.0f,
				balootScreen.scene(), ccColor3B.ccBLACK);
		CCDirector.sharedDirector().replaceScene(tran);

	}
}
