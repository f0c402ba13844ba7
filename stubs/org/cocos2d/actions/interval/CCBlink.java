// Stand-in for the cocos2d-android engine: hides and shows the node a number of times; it ends visible.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCBlink extends CCFiniteTimeAction {
	private final int times;

	private CCBlink(float d, int times) {
		super(d);
		this.times = times;
	}

	public static CCBlink action(float d, int times) {
		return new CCBlink(d, times);
	}

	@Override
	public void update(float t) {
		float slice = 1.0f / times;
		target.setVisible(t >= 1 || t % slice > slice / 2);
	}
}
