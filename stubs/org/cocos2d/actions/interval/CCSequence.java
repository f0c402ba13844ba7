// Stand-in for the cocos2d-android engine: actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCFiniteTimeAction {
	private final CCFiniteTimeAction[] actions;
	private int current;

	private CCSequence(CCFiniteTimeAction[] actions) {
		super(0);
		this.actions = actions;
		for (CCFiniteTimeAction a : actions)
			duration += a.getDuration();
	}

	public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... others) {
		CCFiniteTimeAction[] all = new CCFiniteTimeAction[others.length + 1];
		all[0] = first;
		System.arraycopy(others, 0, all, 1, others.length);
		return new CCSequence(all);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		current = 0;
		actions[0].start(aTarget);
	}

	@Override
	public float step(float dt) {
		while (true) {
			float left = actions[current].step(dt);
			if (left < 0)
				return -1;
			if (++current == actions.length)
				return left;
			actions[current].start(target);
			dt = left;
		}
	}
}
