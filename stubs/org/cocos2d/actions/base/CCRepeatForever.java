// Stand-in for the cocos2d-android engine: runs an action again and again; it never ends.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCFiniteTimeAction other;

	private CCRepeatForever(CCFiniteTimeAction action) {
		other = action;
	}

	public static CCRepeatForever action(CCFiniteTimeAction action) {
		return new CCRepeatForever(action);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other.start(aTarget);
	}

	@Override
	public float step(float dt) {
		// The new run starts from zero and drops the leftover time, unlike cocos2d, which steps
		// the new run by it.
		if (other.step(dt) >= 0)
			other.start(target);
		return -1;
	}
}
