/*
 * Builds the main menu scene: a background layer that starts the menu music at full volume, with a
 * menulayer placed above it. The background sprite is kept in a static field so scene() can pass
 * its scale factors to menulayer. This requires MenuScene to be constructed before menulayer.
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
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

// the class inherit from CCLayer
public class MenuScene extends CCLayer {

	/**
	 * Holds the sprite of the most recently built MenuScene; each new instance replaces it.
	 */
	static CCSprite bg;
	Context _cocos2dContext = CCDirector.sharedDirector().getActivity();
	SoundsManager soundManager;
	protected MenuScene() {

		// enable touches
		setIsTouchEnabled(true);

		soundManager = new SoundsManager();
		soundManager.menuScreenMusic();
		soundManager.musicVolume(1.0f);

		CGSize size = CCDirector.sharedDirector().winSize();
		setIsTouchEnabled(true);
		bg = getimage(R.drawable.mainmenu);

		bg.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));

		// Stretches the image to fill the window, so the two scales differ when the aspect ratios
		// differ.
		bg.setScaleX(size.width / bg.getTexture().getWidth());
		bg.setScaleY(size.height / bg.getTexture().getHeight());

		bg.setTag(1);

		this.addChild(bg, 1);

	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		MenuScene layer = new MenuScene();
		menulayer mlayer = new menulayer(bg.getScaleX(), bg.getScaleY());
		scene.addChild(layer, 1);
		// menulayer at z 2 draws above the background layer at z 1.
		scene.addChild(mlayer, 2);
		return scene;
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
