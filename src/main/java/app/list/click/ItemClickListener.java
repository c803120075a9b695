/*
 * Binds a fixed list position to a click so that one Callback2 can serve many items. On each click
 * it receives that position together with the clicked view.
 */
package app.list.click;

import android.view.View;

/**
 *
 * item click listener
 */
public final class ItemClickListener implements View.OnClickListener {

	public final Callback2 callback;
	/**
	 * The position is captured once when the listener is built and is not re-read on click.
	 */
	public final int position;

	public ItemClickListener(Callback2 callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override public void onClick(View v) {
		callback.onItemClick(position, v);
	}

	public interface Callback2 {
		void onItemClick(int position, View view);
	}
}
