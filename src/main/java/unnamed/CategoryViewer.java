package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calrovan.project.holder.ItemAdViewHolder;
import com.calrovan.serversforminecraftpe.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fills a category screen's list: a row per item and, unless ads are removed, one native-ad row
 * after them. Without items the list is empty and a short text says so.
 */
public final class CategoryViewer {
    /**
     * @param emptyText the text shown without items; null shows the default one
     * @param grid      two items a row when true, one when false
     */
    public static void show(AppCompatActivity activity, CategoryData data, String emptyText, boolean grid) {
        // Null data shows exactly like a category with no items.
        List<ContentItem> items = data == null ? Collections.emptyList() : data.items;
        TextView empty = activity.findViewById(R.id.emptyText);
        empty.setText(emptyText != null ? emptyText : activity.getString(R.string.empty_list));
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = activity.findViewById(R.id.list);
        list.setLayoutManager(grid ? new GridLayoutManager(activity, 2) : new LinearLayoutManager(activity));
        // The ad row is left out for an empty list, so an empty screen shows only the text.
        list.setAdapter(new Adapter(activity, items, !items.isEmpty() && !AppState.adsRemoved));
    }

    private static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int ITEM = 0;
        private static final int AD = 1;
        private final AppCompatActivity activity;
        private final List<ContentItem> items;
        private final boolean withAd;
        /**
         * The ad holders bound so far. This tells a holder's first bind, which needs nothing
         * because the holder loaded its ad when made, from a rebind.
         */
        private final Set<RecyclerView.ViewHolder> boundAds = new HashSet<>();

        Adapter(AppCompatActivity activity, List<ContentItem> items, boolean withAd) {
            this.activity = activity;
            this.items = items;
            this.withAd = withAd;
        }

        @Override
        public int getItemCount() {
            // Example: 5 items with ads gives 6 rows, with the ad at position 5.
            return items.size() + (withAd ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Every position past the items is the ad row, and only the last position is past
            // them.
            return position < items.size() ? ITEM : AD;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == AD) {
                // The ad holder gets the activity rather than the parent's context.
                return new ItemAdViewHolder(inflater.inflate(R.layout.item_ad, parent, false), activity);
            }
            // A plain holder is enough here, because onBindViewHolder finds the item views through
            // itemView.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_content, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemAdViewHolder) {
                // The holder loads its ad when it is made; a later bind asks for a fresh one.
                if (!boundAds.add(holder)) ((ItemAdViewHolder) holder).refreshAd();
                return;
            }
            // Only positions below items.size() reach this line, so get does not throw.
            ContentItem item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.itemTitle)).setText(item.getTitle());
            // Glide is tied to the activity, so the load ends with that screen. The image may be
            // an http URL or an asset URL.
            Glide.with(activity).load(item.getImage()).into((ImageView) holder.itemView.findViewById(R.id.itemImage));
        }
    }
}
