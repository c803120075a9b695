/*
 * Replaces the customer fragment's documents with each newly observed list and redraws the item
 * list. The list is cleared and refilled in place rather than reassigned, so the fragment keeps
 * the same list object. notifyDataSetChanged then redraws every row. A null list would make addAll
 * throw.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressListBinding;

import java.util.ArrayList;

public final class ListRefreshObserver implements Observer {
   public final CustomerFragment fragment;

   public ListRefreshObserver(CustomerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object t) {
      ArrayList list = (ArrayList) t;
      this.fragment.documents.clear();
      this.fragment.documents.addAll(list);
      ProgressListBinding binding = this.fragment.binding;

      RecyclerView.Adapter adapter = binding.itemList.getAdapter();
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }
   }
}
