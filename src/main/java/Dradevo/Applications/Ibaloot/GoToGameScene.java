/*
 * Launches GameScene through CocosActivity's shared setup of surface view and director.
 */
package Dradevo.Applications.Ibaloot;

import org.cocos2d.layers.CCScene;

/**
 * Runs the game.
 */
public class GoToGameScene extends CocosActivity {

	@Override
	CCScene scene() {
		return GameScene.scene();
	}
}
