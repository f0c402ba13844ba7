package Dradevo.Applications.Ibaloot;

import org.cocos2d.layers.CCScene;

/**
 * Help page pushed from HelpScene's second logo (ibtikarlogo): a full-window picture and a back
 * button in the top-right corner that pops back to HelpScene, as ibalootScene's.
 */
public class dradevoScene extends ibalootScene {

	protected dradevoScene() {
		// Only the picture differs; the layout and back button come from ibalootScene.
		super(R.drawable.helpdradevo);
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		dradevoScene layer = new dradevoScene();
		scene.addChild(layer, 1);
		return scene;
	}
}
