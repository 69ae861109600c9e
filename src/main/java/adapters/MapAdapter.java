/*
 * Feeds a RecyclerView with map cells that show a name and a description. Positions and the count
 * are read from shownMaps, which starts as the same list object as allMaps. A filter from
 * getFilter matches names against allMaps. When it publishes, it swaps in the list of matches and
 * redraws the grid. allMaps itself is only read here.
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

import models.MapItem;

/**
 * Grid of maps, each cell with the map's name and description. Search goes through NameFilter.
 */
public class MapAdapter extends RecyclerView.Adapter<MapAdapter.ViewHolder> implements Filterable {
    private final Context context;
    private final ArrayList<MapItem> allMaps;
    /**
     * Replaced, never edited, when a filter publishes. getItemCount and onBindViewHolder both read
     * this field, so a position always indexes the list that was counted.
     */
    private ArrayList<MapItem> shownMaps;

    public MapAdapter(Context context, ArrayList<MapItem> maps) {
        this.context = context;
        this.allMaps = maps;
        this.shownMaps = maps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; parent only supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_map, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MapItem mapItem = shownMaps.get(position);
        holder.textName.setText(mapItem.textName);
        holder.textDes.setText(mapItem.textDes);
    }

    @Override
    public int getItemCount() {
        return shownMaps.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call and always searches allMaps, so each query starts from
        // all maps rather than from the last matches.
        return new NameFilter<MapItem>(allMaps) {
            @Override
            String nameOf(MapItem mapItem) {
                return mapItem.textName;
            }

            @Override
            void show(ArrayList<MapItem> found) {
                shownMaps = found;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textName;
        final TextView textDes;

        ViewHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.txt_name);
            textDes = itemView.findViewById(R.id.txt_des);
        }
    }
}
