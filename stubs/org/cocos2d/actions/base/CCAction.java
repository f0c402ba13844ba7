// Stand-in for the cocos2d-android engine: something a node runs over time.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/**
 * Here step returns the leftover time. In cocos2d, step returns nothing and isDone tells when the
 * action has ended.
 */
public abstract class CCAction {
	protected CCNode target;

	/** Starts (or starts again) on the node. */
	public void start(CCNode aTarget) {
		target = aTarget;
	}

	/** Moves on by dt seconds; returns the time left over once the action has ended, or a negative number while it runs. */
	public abstract float step(float dt);
}
