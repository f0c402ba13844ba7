// Stand-in for the cocos2d-android engine: a menu item that moves to its next item each time it is activated.
package org.cocos2d.menus;

public class CCMenuItemToggle extends CCMenuItem {
	private final CCMenuItem[] items;
	private int selectedIndex;

	private CCMenuItemToggle(Object target, String selector, CCMenuItem[] items) {
		super(target, selector);
		this.items = items;
		for (CCMenuItem item : items)
			addChild(item);
		setSelectedIndex(0);
	}

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	private void setSelectedIndex(int index) {
		selectedIndex = index;
		setContentSize(items[index].getContentSize());
		for (CCMenuItem item : items) {
			item.setVisible(item == items[index]);
			item.setPosition(getContentSize().width / 2, getContentSize().height / 2);
		}
	}

	/**
	 * Presses never reach the shown item; cocos2d-android passes selected() on to it.
	 */
	@Override
	public void activate() {
		setSelectedIndex((selectedIndex + 1) % items.length);
		super.activate();
	}
}
