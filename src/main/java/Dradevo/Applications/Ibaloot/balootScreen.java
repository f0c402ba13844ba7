/*
 * Shows the logo stretched to fill the window, then moves on to the main menu. The constructor
 * builds the sprite and schedules menuScreen every 2 seconds; the first call unschedules it and
 * replaces the running scene with a one-second fade through black into MenuScene. getimage makes
 * each sprite from a drawable through a bitmap copy and a texture.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * The game's own splash after Intro: the logo over the window, then the main menu after 2 seconds.
 */
public class balootScreen extends CCLayer {
	/**
	 * Read once as the layer is built, so the director must already hold the activity by then.
	 */
	Context _cocos2dContext = CCDirector.sharedDirector().getActivity();

	protected balootScreen() {

		CGSize size = CCDirector.sharedDirector().winSize();
		CCSprite logo = getimage(R.drawable.ibalootlogo);
		logo.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));
		// Separate x and y factors fit the logo to the window exactly, so its aspect ratio is not
		// kept.
		logo.setScaleX(size.width / logo.getTexture().getWidth());
		logo.setScaleY(size.height / logo.getTexture().getHeight());
		this.addChild(logo);

		schedule("menuScreen", 2.0f);
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		balootScreen layer = new balootScreen();
		scene.addChild(layer);
		return scene;
	}

	public void menuScreen(float dt) {
		// Unschedule first so the menu is built once.
		unschedule("menuScreen");
		CCFadeTransition tran = CCFadeTransition.transition(1.0f,
				MenuScene.scene(), ccColor3B.ccBLACK);
		// replaceScene leaves nothing on the director's stack to pop back to.
		CCDirector.sharedDirector().replaceScene(tran);
	}

	CCSprite getimage(int photoid) { // getting images

		CCTexture2D texture = new CCTexture2D();
		Bitmap temp = BitmapFactory.decodeResource(
				_cocos2dContext.getResources(), photoid);
		Bitmap bmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(),
				temp.getHeight());
		texture.initWithImage(bmp);
		CCSprite imagesprite = CCSprite.sprite(texture);

		if (temp != null && !temp.isRecycled()) {
			bmp.recycle();
			temp.recycle();
		}

		return imagesprite;
	}
}
