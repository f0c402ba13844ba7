package Dradevo.Applications.Ibaloot;

import org.cocos2d.layers.CCLayer;

/**
 * The layer GameScene.scene() adds above the game, built with the background's scale; nothing
 * calls any member of it.
 */
public class HUD extends CCLayer {

	/**
	 * Both scale arguments are accepted and dropped; nothing is stored.
	 */
	protected HUD(float scaleX, float scaleY) {
	}
}
