/*
 * Builds the main menu: play, settings and help image buttons stacked vertically in the window's
 * centre, each scaled by the factors passed in. Every callback plays a tap sound first; play moves
 * to another Android activity, while settings and help push cocos2d scenes over this one.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * The main menu's buttons, drawn above MenuScene's background and scaled by its factors.
 */
public class menulayer extends CCLayer {
	/**
	 * Taken from the director as the layer is built, so the director must already hold the
	 * activity.
	 */
	Context _cocos2dContext = CCDirector.sharedDirector().getActivity();
	SoundsManager soundManager;

	protected menulayer(float scaleX, float scaleY) {

		CGSize size = CCDirector.sharedDirector().winSize();
		soundManager = new SoundsManager();

		CCMenuItem play = CCMenuItemImage.item(getimage(R.drawable.btnplay),
				getimage(R.drawable.btnplay), this, "playCallback");
		CCMenuItem settings = CCMenuItemImage.item(
				getimage(R.drawable.btnsettings),
				getimage(R.drawable.btnsettings), this, "settingsCallback");
		CCMenuItem help = CCMenuItemImage.item(getimage(R.drawable.btnhelp),
				getimage(R.drawable.btnhelp), this, "helpCallback");

		// Scaling each item, not the menu, keeps the menu's centred position in window points.
		play.setScaleX(scaleX);
		play.setScaleY(scaleY);
		settings.setScaleX(scaleX);
		settings.setScaleY(scaleY);
		help.setScaleX(scaleX);
		help.setScaleY(scaleY);

		CCMenu menu = CCMenu.menu(play, settings, help);
		// The gap is a fifth of the play image's content height, which setScale does not change,
		// so a 100-high image gives 20 points whatever scaleY is.
		menu.alignItemsVertically(play.getContentSize().height / 5);
		menu.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));
		this.addChild(menu);
	}

	public void playCallback(Object sender) {
		soundManager.tap();
		// The first of the new-game screens; the menu's activity closes behind it.
		Intent myIntent = new Intent(_cocos2dContext, CreatPlayerScene.class);
		CCDirector.sharedDirector().getActivity().startActivity(myIntent);
		CCDirector.sharedDirector().getActivity().finish();
	}

	public void settingsCallback(Object sender) {
		soundManager.tap();
		// Pushed, so its own back button pops back to the menu.
		CCDirector.sharedDirector().pushScene(SettingsMenu.scene());
	}

	public void helpCallback(Object sender) {
		soundManager.tap();
		// Pushed, leaving the menu beneath HelpScene on the director's stack.
		CCDirector.sharedDirector().pushScene(HelpScene.scene());
	}

	//getting images
	CCSprite getimage(int photoid) {
		CCTexture2D texture = new CCTexture2D();
		Bitmap temp = BitmapFactory.decodeResource(
				this._cocos2dContext.getResources(), photoid);
		Bitmap bmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp
				.getHeight());
		texture.initWithImage(bmp);
		CCSprite imagesprite = CCSprite.sprite(texture);

		if (temp != null && !temp.isRecycled()) { // avoid memory leakage
			bmp.recycle();
			temp.recycle();
		}

		return imagesprite;
	}
}
