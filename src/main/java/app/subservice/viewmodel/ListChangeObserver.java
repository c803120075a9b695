/*
 * Copies each emitted list into the owner's full category list, replacing what was there, then
 * filters it again so the visible results are built from the new data.
 */
package app.subservice.viewmodel;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListChangeObserver implements Observer {
    public final CategorySearchViewModel owner;

    public ListChangeObserver(CategorySearchViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        CategorySearchViewModel owner = this.owner;
        List list = (List) o;
        owner.getAllCategories().clear();
        owner.getAllCategories().addAll(list);
        // Re-apply an empty query to the updated list
        owner.filterCategories("");
    }
}
