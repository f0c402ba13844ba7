// Stand-in for the cocos2d-android engine: lowers a sprite's opacity to 0.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCSprite;

public class CCFadeOut extends CCFiniteTimeAction {
	private CCFadeOut(float d) {
		super(d);
	}

	public static CCFadeOut action(float d) {
		return new CCFadeOut(d);
	}

	@Override
	public void update(float t) {
		// Only sprites fade in this stub, whereas cocos2d fades any node with opacity, such as a
		// label.
		if (target instanceof CCSprite)
			((CCSprite) target).setOpacity((int) (255 * (1 - t)));
	}
}
