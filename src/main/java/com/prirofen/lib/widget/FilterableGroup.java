package com.prirofen.lib.widget;

import com.prirofen.lib.gdx.BasePage2;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 可过滤对象的Group
 * 
 * 
 */
public class FilterableGroup extends CenteredGroup {

	/**
	 * Children are matched by getName(). Null names are never stored, so a child whose name is
	 * null is never changed.
	 */
	private List onIncludeNames = new ArrayList();
	private List onExcludeNames = new ArrayList();
	private List offIncludeNames = new ArrayList();
	private List offExcludeNames = new ArrayList();

	public FilterableGroup(BasePage2 stage) {
		super(stage);
		b(true);
		g(0.2f);
	}

	/**
	 * The include list is applied before the exclude list, so a name in both ends with setVisible(false).
	 * Children in neither list are left as they are.
	 */
	public void applyStateFilter(boolean checked) {
		Actor[] actors = getChildren().begin();
		for (Actor actor : actors) {
			if (actor != null) {
				if (checked) {
					if (onIncludeNames.contains(actor.getName())) {
						actor.setVisible(true);
					}
					if (onExcludeNames.contains(actor.getName())) {
						actor.setVisible(false);
					}
				} else {
					if (offIncludeNames.contains(actor.getName())) {
						actor.setVisible(true);
					}
					if (offExcludeNames.contains(actor.getName())) {
						actor.setVisible(false);
					}
				}
			}
		}
		getChildren().end();
	}

	/**
	 * A null or empty argument leaves the list unchanged. Otherwise the list is replaced, not
	 * extended, and the filter is reapplied for the current isChecked().
	 */
	public void setOnIncludes(String... include) {
		if (include == null || include.length == 0) {
			return;
		}
		onIncludeNames.clear();
		for (String name : include) {
			if (name == null) {
				continue;
			}
			onIncludeNames.add(name);
		}
		applyStateFilter(isChecked());
	}

	/**
	 * New children are filtered at once so they match the current state.
	 */
	@Override
	public void b(Actor toAdd) {
		super.b(toAdd);
		applyStateFilter(isChecked());
	}

	public void setOnExcludes(String... include) {
		if (include == null || include.length == 0) {
			return;
		}
		onExcludeNames.clear();
		for (String name : include) {
			if (name == null) {
				continue;
			}
			onExcludeNames.add(name);
		}
		applyStateFilter(isChecked());
	}

	/**
	 * The filter is reapplied on every change of checked.
	 */
	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		applyStateFilter(checked);
	}

	public void setOffIncludes(String... include) {
		if (include == null || include.length == 0) {
			return;
		}
		offIncludeNames.clear();
		for (String name : include) {
			if (name == null) {
				continue;
			}
			offIncludeNames.add(name);
		}
		applyStateFilter(isChecked());
	}

	public void setOffExcludes(String... include) {
		if (include == null || include.length == 0) {
			return;
		}
		offExcludeNames.clear();
		for (String name : include) {
			if (name == null) {
				continue;
			}
			offExcludeNames.add(name);
		}
		applyStateFilter(isChecked());
	}

}
