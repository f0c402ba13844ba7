// Stand-in for the cocos2d-android engine: raises a sprite's opacity to 255.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCSprite;

public class CCFadeIn extends CCFiniteTimeAction {
	private CCFadeIn(float d) {
		super(d);
	}

	public static CCFadeIn action(float d) {
		return new CCFadeIn(d);
	}

	@Override
	public void update(float t) {
		// Only sprites fade in this stub, whereas cocos2d fades any node with opacity, such as a
		// label.
		if (target instanceof CCSprite)
			((CCSprite) target).setOpacity((int) (255 * t));
	}
}
