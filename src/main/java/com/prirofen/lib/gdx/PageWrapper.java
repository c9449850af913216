/*
 * Wraps a BasePage2 in a FocusGroupActor and adds no behaviour of its own.
 */
package com.prirofen.lib.gdx;

public class PageWrapper extends FocusGroupActor
{
	public PageWrapper(BasePage2 paramBasePage2)
	{
		super(paramBasePage2);
	}
}
