package adapters;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Keeps, out of the full list, the items whose name contains the query, ignoring case, in their
 * order; the empty query keeps them all. The adapters show what it publishes.
 */
abstract class NameFilter<T> extends Filter {
    private final ArrayList<T> allItems;

    NameFilter(ArrayList<T> allItems) {
        this.allItems = allItems;
    }

    abstract String nameOf(T item);

    abstract void show(ArrayList<T> found);

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString().toLowerCase();
        ArrayList<T> found = new ArrayList<>();
        for (T item : allItems) {
            if (nameOf(item).toLowerCase().contains(query)) {
                found.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        show((ArrayList<T>) results.values);
    }
}
