/*
 * Binds a list of labels to plain TextView rows in a RecyclerView. A tap fires an ACTION_VIEW
 * intent for the link that the map holds under that row's label. The labels list sets the order
 * and the count; the map is only looked up, so entries whose keys are not in labels never show.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A row per label; a tap opens the map's link for that label.
 */
public class ExitAdapter extends RecyclerView.Adapter<ExitAdapter.Holder> {
    Context context;
    ArrayList<String> labels;
    HashMap<String, String> map;

    public ExitAdapter(Context context, ArrayList<String> labels, HashMap<String, String> map) {
        this.context = context;
        this.labels = labels;
        this.map = map;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code with no layout file, so the holder's view is the TextView itself.
        TextView row = new TextView(context);
        row.setPadding(24, 24, 24, 24);
        row.setTextSize(18);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so that the click listener uses this row's label; a recycled holder gets a fresh
        // listener on each bind.
        final String label = labels.get(position);
        holder.label.setText(label);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(map.get(label))));
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView label;

        Holder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
