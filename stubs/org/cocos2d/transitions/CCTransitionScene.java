// Stand-in for the cocos2d-android engine: a scene that brings another scene in after its
// duration. What a transition shows is not drawn.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class CCTransitionScene extends CCScene {
	private final CCScene inScene;

	protected CCTransitionScene(float duration, CCScene scene) {
		inScene = scene;
		schedule("finish", duration);
	}

	public void finish(float dt) {
		unschedule("finish");
		CCDirector.sharedDirector().replaceScene(inScene);
	}
}
