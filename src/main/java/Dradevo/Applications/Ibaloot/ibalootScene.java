/*
 * Shows a help picture stretched over the window with a back button near the top-right corner. The
 * one-argument constructor does the work; the no-argument one passes helpibaloot, and subclasses
 * pass their own drawable. The back button plays a tap and pops the director's scene stack, so the
 * page must have been pushed rather than run.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Help page pushed from HelpScene's ibalootlogo: a full-window picture and a back button in the
 * top-right corner that pops back to HelpScene.
 */
public class ibalootScene extends CCLayer {
	/**
	 * Field initialisers run before the constructor body, so getimage can already use this context
	 * there.
	 */
	Context _cocos2dContext = CCDirector.sharedDirector().getActivity();
	SoundsManager soundManager;

	protected ibalootScene() {
		this(R.drawable.helpibaloot);
	}

	// dradevoScene shows its own picture the same way
	protected ibalootScene(int picture) {

		CGSize size = CCDirector.sharedDirector().winSize();
		CCSprite page = getimage(picture);
		page.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));
		page.setScaleX(size.width / page.getTexture().getWidth());
		page.setScaleY(size.height / page.getTexture().getHeight());
		// The page goes in at z 1 and the back menu at z 5, so the button is drawn above the
		// picture.
		this.addChild(page, 1);

		soundManager = new SoundsManager();

		CCMenuItem back = CCMenuItemImage.item(getimage(R.drawable.backoff),
				getimage(R.drawable.backoff), this, "menuCallback");
		// The button takes the page's factors, so it grows and shrinks with the picture.
		back.setScaleX(page.getScaleX());
		back.setScaleY(page.getScaleY());
		CCMenu menu = CCMenu.menu(back);
		// A sixteenth of the width and an eighth of the height in from the top-right corner: on an
		// 800 by 480 window that is (750, 420).
		menu.setPosition(CGPoint.ccp(size.width - size.width / 16,
				size.height - size.height / 8));
		this.addChild(menu, 5);
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		ibalootScene layer = new ibalootScene();
		scene.addChild(layer, 1);
		return scene;
	}

	public void menuCallback(Object sender) {
		soundManager.tap();
		CCDirector.sharedDirector().popScene();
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
