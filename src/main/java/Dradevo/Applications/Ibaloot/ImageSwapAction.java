/*
 * A finite-time action whose constructor passes only the duration d upward.
 */
package Dradevo.Applications.Ibaloot;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class ImageSwapAction extends CCFiniteTimeAction {
	
	protected ImageSwapAction(float d,Card card) {
		super(d);
	}
}
