// Stand-in for the cocos2d-android engine: the font settings of text menu items. Settings only.
package org.cocos2d.menus;

public class CCMenuItemFont {
	private static int fontSize = 32;
	private static String fontName = "DroidSans";

	public static void setFontSize(int size) {
		fontSize = size;
	}

	public static void setFontName(String name) {
		fontName = name;
	}
}
