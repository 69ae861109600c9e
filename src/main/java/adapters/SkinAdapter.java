/*
 * Feeds a RecyclerView with skin cells that show only the name, reading positions and the count
 * from shownSkins. shownSkins starts as the very list passed in. It is swapped for the matches
 * within allSkins when a filter from getFilter publishes, and notifyDataSetChanged then rebinds
 * every cell.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.modmcpe.skinmodminecraft.R;

import java.util.ArrayList;

import models.SkinItem;

/**
 * Grid of skins, each cell with the skin's name. Search goes through NameFilter.
 */
public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.ViewHolder> implements Filterable {
    private final Context context;
    private final ArrayList<SkinItem> allSkins;
    private ArrayList<SkinItem> shownSkins;

    public SkinAdapter(Context context, ArrayList<SkinItem> skins) {
        this.context = context;
        this.allSkins = skins;
        this.shownSkins = skins;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the cell the grid's layout params while
        // leaving RecyclerView to add it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_skin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SkinItem skinItem = shownSkins.get(position);
        holder.textName.setText(skinItem.textName);
    }

    @Override
    public int getItemCount() {
        return shownSkins.size();
    }

    @Override
    public Filter getFilter() {
        // Built fresh over allSkins on each call, so a query such as "knight" searches all skins
        // and gives "Knight" and "Dark Knight", not a subset of the previous matches.
        return new NameFilter<SkinItem>(allSkins) {
            @Override
            String nameOf(SkinItem skinItem) {
                return skinItem.textName;
            }

            @Override
            void show(ArrayList<SkinItem> found) {
                // The old and new lists can differ anywhere, so the whole grid is rebound rather
                // than single items.
                shownSkins = found;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textName;

        ViewHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.txt_name);
        }
    }
}
