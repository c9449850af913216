/*
 * Shows adapter-made actors as a clipped vertical list stacked down from its top edge, with a
 * highlight image that follows a selected item. setSize stores the height used for layout and sets
 * the clip area, so it should run before setAdapter, which drops old items and lays out new ones.
 * D-pad up and down pick the neighbour of the checked item. If that item lies outside 0 to height,
 * every item moves by the same amount and the highlight follows when the move ends. Item clicks go
 * through onActorClick to the ItemClickListener with their index.
 */
package com.prirofen.lib.widget;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prirofen.lib.gdx.ActorClickListener;
import com.prirofen.lib.gdx.BasePage2;

import java.util.ArrayList;

public class ScrollableList extends ClipGroup implements ActorClickListener {
	ListAdapter adapter;
	private ItemClickListener itemClickListener;
	/**
	 * X given to every item in layoutItems; nothing in this class changes it from 0.
	 */
	private float startX = 0.0F;
	private float itemSpacing = 0.0F;

	private float height;
	private float width;
	private float x;
	private float y;

	/**
	 * Holds the laid-out actors in adapter order, so an index here is the adapter position.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Null after setAdapter until a D-pad key finds a checked item with a neighbour.
	 */
	Actor selectedItem;
	private TextureRegion selectionRegion;
	Image highlight;

	public ScrollableList(BasePage2 stage) {
		super(stage);
		highlight = new Image(stage);
	}

	private int getItemCount() {
		return adapter.getCount();
	}

	/**
	 * Items stack down from the top at height - itemHeight*(i+1) - spacing*i. Example: height 300,
	 * items 50 high and spacing 10 give 250, 190 and 130. Set the size before setAdapter, which
	 * first drops the items of an earlier adapter.
	 */
	private void layoutItems() {
		for (int i = 0; i < getItemCount(); ++i) {
			Actor item = getItem(i);
			float y = item.m();
			item.setPosition(this.startX, this.height - y * (i + 1) - this.itemSpacing
					* i);
			// Registering the list as listener routes each item's click into onActorClick.
			item.setClickListener(this);
			this.items.add(item);
			b(item);
		}
		if (this.selectionRegion != null) {
			this.highlight
					.setDrawable(new TextureRegionDrawable(this.selectionRegion));
			this.highlight.setSize(this.selectionRegion.getRegionWidth(),
					this.selectionRegion.getRegionHeight());
		}
		// The highlight is added after the items, also when no selection region is set.
		b(this.highlight);
	}

	/**
	 * Example with height 300: an item at k() -40 gives scrollBy(40). One at k() 270 with m() 50
	 * ends at 320, giving scrollBy(300 - 270 - 50) = scrollBy(-20). Otherwise only the highlight
	 * moves.
	 */
	private void scrollToSelection() {
		if (this.selectedItem.k() < 0.0f)
			scrollBy(0.0f - this.selectedItem.k());
		else if (this.selectedItem.k() + this.selectedItem.m() > this.height)
			scrollBy(this.height - this.selectedItem.k()
					- this.selectedItem.m());
		else
			this.highlight.a(Actions.moveTo(this.selectedItem
					.j(), this.selectedItem.k(), 0.2F));
	}

	private Actor getItem(int index) {
		return adapter.getView(index, null);
	}

	private void scrollBy(float dY) {
		// Loops over getItemCount, so items must still match the adapter's count.
		for (int i = 0; i < getItemCount(); ++i) {
			((Actor) this.items.get(i))
					.j();
			((Actor) this.items.get(i))
					.k();
			// Only the selected item's move is followed by ScrollToSelectionTask, so the highlight
			// moves once, after the selection is in place.
			if (this.items.get(i) == this.selectedItem)
				((Actor) this.items.get(i))
						.a(Actions.sequence(Actions
								.moveBy(0.0f, dY),
								Actions
										.run(new ScrollToSelectionTask(this))));
			else
				((Actor) this.items.get(i))
						.a(Actions.moveBy(0.0f, dY));
		}
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		this.x = x;
		this.y = y;
	}

	public void setAdapter(ListAdapter adapter) {
		for (int i = 0; i < this.items.size(); ++i)
			((Actor) this.items.get(i)).b();
		this.items.clear();
		this.selectedItem = null;
		this.adapter = adapter;
		// Needs a non-null adapter, since layoutItems asks it for the count.
		layoutItems();
	}

	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
		// The clip area is in local coordinates from (0, 0), so ClipGroup hides whatever is
		// scrolled outside the list.
		a(new Rectangle(0.0f, 0.0f, width, height));
		this.width = width;
		this.height = height;
	}

	/**
	 * Selection moves next to the checked item, and the last match in the loop wins. Up
	 * moves to the previous item and down to the next; the key is still passed to super.d.
	 */
	@Override
	public boolean d(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			// Example with four items and item 2 checked: up selects item 1 and down selects item
			// 3. A checked first item leaves up unchanged, and a checked last item leaves down
			// unchanged.
			for (int i = 0; i < getItemCount(); ++i)
				if ((i != 0) && (((Actor) this.items.get(i))
						.isChecked()))
					selectedItem = ((Actor) this.items.get(i - 1));
			if (this.selectedItem != null)
				scrollToSelection();
		}

		if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			for (int i = 0; i < getItemCount(); ++i)
				if ((i != getItemCount() - 1)
						&& (((Actor) this.items.get(i))
								.isChecked()))
					selectedItem = ((Actor) this.items.get(i + 1));
			if (this.selectedItem != null)
				scrollToSelection();
		}
		return super.d(keyCode);
	}

	@Override
	public void onActorClick(Actor actor) {
		// Items are matched by identity; with no listener set, clicks are dropped.
		for (int i = 0; i < getItemCount(); ++i)
			if ((actor == this.items.get(i)) && (this.itemClickListener != null))
				this.itemClickListener.onItemClick((Actor) this.items
						.get(i), i, this);
	}
}
