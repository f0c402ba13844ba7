// Stand-in for the cocos2d-android engine: an action that ends after its duration.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCFiniteTimeAction extends CCAction {
	protected float duration;
	protected float elapsed;

	protected CCFiniteTimeAction(float d) {
		duration = d;
	}

	public float getDuration() {
		return duration;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		elapsed = 0;
	}

	@Override
	public float step(float dt) {
		elapsed += dt;
		if (elapsed < duration) {
			update(elapsed / duration);
			return -1;
		}
		update(1);
		return elapsed - duration;
	}

	/** Sets the target to where the action stands at the fraction t (0 to 1) of its duration. */
	public void update(float t) {
	}
}
