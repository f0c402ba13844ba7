// Stand-in for the cocos2d-android engine: actions at the same time; it ends with the longest.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSpawn extends CCFiniteTimeAction {
	private final CCFiniteTimeAction[] actions;
	private final boolean[] done;

	private CCSpawn(CCFiniteTimeAction[] actions) {
		super(0);
		this.actions = actions;
		done = new boolean[actions.length];
		for (CCFiniteTimeAction a : actions)
			duration = Math.max(duration, a.getDuration());
	}

	public static CCSpawn actions(CCFiniteTimeAction... actions) {
		return new CCSpawn(actions);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		for (int i = 0; i < actions.length; i++) {
			done[i] = false;
			actions[i].start(aTarget);
		}
	}

	@Override
	public float step(float dt) {
		elapsed += dt;
		boolean all = true;
		for (int i = 0; i < actions.length; i++)
			if (!done[i]) {
				done[i] = actions[i].step(dt) >= 0;
				all &= done[i];
			}
		return all ? Math.max(0, elapsed - duration) : -1;
	}
}
