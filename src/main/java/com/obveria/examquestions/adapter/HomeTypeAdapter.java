/*
 * Shows one row per classify entry, each with a round image loaded by Glide from the entry's image
 * URL and the entry's name below it. setData replaces the list and refreshes all rows, and a null
 * or empty list yields no rows and no placeholder. Every row shares the adapter's onClick, which
 * passes the clicked view and the position stored in its tag to the registered listener.
 */
package com.obveria.examquestions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveria.examquestions.R;
import com.obveria.examquestions.entity.HomeInfoEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeTypeAdapter extends RecyclerView.Adapter<HomeTypeAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private List<HomeInfoEntity.ClassifyListBean> data;
    private OnItemClickListener mOnItemClickListener = null;



    public HomeTypeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HomeInfoEntity.ClassifyListBean> data) {
        this.data = data;
        // notifyDataSetChanged redraws every row. A null list is accepted here, because
        // getItemCount checks for it.
        notifyDataSetChanged();

    }
    public void setOnItemListener(OnItemClickListener onItemListener) {
        this.mOnItemClickListener = onItemListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_type, parent, false);
        v.setOnClickListener(this);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Glide loads the image for each bind. Loading into a recycled image view replaces that
        // view's earlier request, so a previous row's image does not land in this one.
        Glide.with(context).load(data.get(position).getImg_url()).into(holder.itemHomeTypeIv);
        holder.itemHomeTypeTv.setText(data.get(position).getClassify_name());
        // Re-set on every bind so the tag always matches the row's current position when onClick
        // reads it.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return (data != null && data.size() > 0) ? data.size() : 0;
    }


    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {
            // The view passed on is the row root, because the adapter listens only on item roots.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_type_iv)
        CircleImageView itemHomeTypeIv;
        @BindView(R.id.item_home_type_tv)
        TextView itemHomeTypeTv;

        public MyViewHolder(View view) {
            super(view);
       ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        /**
         * Item点击事件
         *
         * @param view
         * @param position
         */
        void onItemClick(View view, int position);
    }
}
