package Dradevo.Applications.Ibaloot;

import org.cocos2d.layers.CCScene;

/**
 * The launcher: runs the splash.
 */
public class IbalootActivity extends CocosActivity {

	@Override
	CCScene scene() {
		// The launcher's first scene is the splash, which later replaces itself with the next
		// screen.
		return Intro.scene();
	}
}
