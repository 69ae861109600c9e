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
 * Grid of skins, each cell with the skin's name. The filter keeps the skins whose
 * name contains the query, ignoring case.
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
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString().toLowerCase();
                ArrayList<SkinItem> found = new ArrayList<>();
                for (SkinItem skinItem : allSkins) {
                    if (skinItem.textName.toLowerCase().contains(query)) {
                        found.add(skinItem);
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
                shownSkins = (ArrayList<SkinItem>) results.values;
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
