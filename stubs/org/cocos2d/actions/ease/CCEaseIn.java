// Stand-in for the cocos2d-android engine: an ease of the inner action at a rate.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCEaseIn extends CCEaseAction {
	private CCEaseIn(CCFiniteTimeAction action) {
		super(action);
	}

	public static CCEaseIn action(CCFiniteTimeAction action, float rate) {
		// The rate is ignored in this stub, whereas cocos2d uses it to shape the ease.
		return new CCEaseIn(action);
	}
}
