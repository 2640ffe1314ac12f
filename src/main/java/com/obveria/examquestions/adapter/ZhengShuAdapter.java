/*
 * Shows a list of ZhengShuEntity.ListBean items in a RecyclerView. Each row shows a name, a
 * receive time and a rounded image loaded by Glide. setData replaces the list and redraws every
 * row. onBindViewHolder stores each row's position as the row view's tag. The adapter itself is
 * set as the click listener of every row in onCreateViewHolder, so a click reads that tag back and
 * hands it to the listener given to setOnItemListener.
 */
package com.obveria.examquestions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obveria.examquestions.R;
import com.obveria.examquestions.entity.ZhengShuEntity;

import java.util.List;

public class ZhengShuAdapter extends RecyclerView.Adapter<ZhengShuAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Null until setData is called; getItemCount then returns 0, so no row is bound and the get
     * calls in onBindViewHolder are never reached.
     */
    private List<ZhengShuEntity.ListBean> data;
    private OnItemClickListener mOnItemClickListener = null;

    public ZhengShuAdapter(Context context) {

        this.context = context;
    }

    public void setOnItemListener(OnItemClickListener onItemListener) {

        this.mOnItemClickListener = onItemListener;
    }

    public void setData(List<ZhengShuEntity.ListBean> data) {

        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_zhengshu_list, parent, false);
        // A single listener serves every row. It gets the position from the view tag set in
        // onBindViewHolder, not from the holder.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.zhengshuTitleTv.setText(data.get(position).getCa_name());
        holder.zhengshuTimeTv.setText(data.get(position).getReceive_time());
        // RoundedCorners takes its radius in pixels, so 20 is the same pixel count on every screen
        // density. zhengshuTv is never set here and keeps whatever the layout gives it.
        Glide.with(context).asBitmap().load(data.get(position).getPic_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.zhengshuIv);

        // Rows are recycled, so the tag must be rewritten on every bind. Otherwise a reused row
        // would report the position of the item it showed before.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {

        // Returns 0 both for a null list and for an empty one.
        return (data != null && data.size() > 0) ? data.size() : 0;
    }

    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {
            // The cast unboxes the Integer tag that onBindViewHolder stored on this row.
            mOnItemClickListener.onItemClick((int) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.zhengshu_iv)
        ImageView zhengshuIv;
        @BindView(R.id.zhengshu_title_tv)
        TextView zhengshuTitleTv;
        @BindView(R.id.zhengshu_time_tv)
        TextView zhengshuTimeTv;
        @BindView(R.id.zhengshu_tv)
        TextView zhengshuTv;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the item's position in the list given to setData.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
