// Stand-in for the cocos2d-android engine: an item of a menu that calls selector(Object sender) on its target.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.Selector;

public class CCMenuItem extends CCNode {
	private final Object target;
	private final String selector;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selector;
	}

	/** Called when a touch ends on the item; a null selector does nothing. */
	public void activate() {
		if (target != null && selector != null)
			Selector.call(Selector.find(target, selector, Object.class), target, this);
	}

	public void selected() {
	}

	public void unselected() {
	}
}
