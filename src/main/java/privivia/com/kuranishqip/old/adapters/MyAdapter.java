package privivia.com.kuranishqip.old.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import privivia.com.kuranishqip.R;
import privivia.com.kuranishqip.old.Utils;
import privivia.com.kuranishqip.old.domain.Surja;

/**
 * Feeds a ListView with one row per surah, showing the surah's name and either a download icon or
 * a progress spinner. For each row it checks whether a file named after the surah already exists
 * in the folder given by SELECTED. If it does, the download icon is cleared and the surah's
 * downloading flag is reset. Taps on a row's download area go to the DownloadSureListener with the
 * surah and its list position.
 */
public class MyAdapter extends BaseAdapter {
    /**
     * Static, so each new adapter replaces the inflater that all instances use.
     */
    private static LayoutInflater inflater;
    private Context mContext;
    /**
     * Both this field and holder are overwritten by every getView call, so they refer only to the
     * row bound last.
     */
    View rowView;
    protected DownloadSureListener mListener;
    /**
     * Folder name under the app's external files folder, passed to Utils.checkIfFileExist.
     */
    public String SELECTED;
    private List<Surja> suret;
    protected ViewHolder holder;

    public MyAdapter(Context context, List<Surja> list, String selected, DownloadSureListener listener) {
        mContext = context;
        suret = list;
        this.SELECTED = selected;
        mListener = listener;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return suret.size();
    }

    @Override
    public Object getItem(int position) {
        return suret.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // One view type per row, so row views are never reused for another position
    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View vi = rowView = convertView;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.row, parent, false);
            rowView = vi;
            holder = new ViewHolder(vi);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        final Surja surja = suret.get(position);
        holder.tvName.setText(surja.getName());
        // The surah name also serves as the file name checked on storage.
        if (Utils.checkIfFileExist(surja.getName(), mContext, SELECTED)) {
            // Resource id 0 clears the icon image.
            holder.ivDownIcon.setImageResource(0);
            holder.ivDownIcon.setEnabled(false);
            holder.progress.setVisibility(View.GONE);
            surja.setDownloading(false);

        } else
            holder.ivDownIcon.setImageResource(R.mipmap.download);

        // Runs after the storage check, so a surah that is already on storage shows the icon view
        // rather than the spinner, even if its downloading flag had been set.
        if (surja.isDownloading()) {
            holder.progress.setVisibility(View.VISIBLE);
            holder.ivDownIcon.setVisibility(View.GONE);
        } else {
            holder.progress.setVisibility(View.GONE);
            holder.ivDownIcon.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every bind, so the lambda captures the surah currently at
        // this position.
        holder.rlDownIcon.setOnClickListener(v -> mListener.onDownloadClick(surja, position));
        return vi;
    }

    /**
     * Looks up a row's child views once per inflated row, so getView does not call findViewById
     * again on each bind.
     */
    private static class ViewHolder {
        public TextView tvName;
        public TextView progressText;
        public ImageView ivDownIcon;
        public ProgressBar progress;
        public RelativeLayout rlDownIcon;
        public ProgressBar progressBar;

        ViewHolder(View v) {
            tvName = v.findViewById(R.id.tvName);
            ivDownIcon = v.findViewById(R.id.ivDownIcon);
            progressBar = v.findViewById(R.id.progressBar);
            progressText = v.findViewById(R.id.progressText);
            progress = v.findViewById(R.id.progress);
            rlDownIcon = v.findViewById(R.id.rlDownIcon);

        }
    }

    /**
     * Receives the tapped surah and its position in the list.
     */
    public interface DownloadSureListener {
        void onDownloadClick(Surja s, int pos);
    }
}
