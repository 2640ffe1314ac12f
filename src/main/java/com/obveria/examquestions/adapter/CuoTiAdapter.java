/*
 * Feeds a RecyclerView one row per CuoTiEntity, or a single placeholder row once an empty list has
 * been supplied. setData records whether the list is empty in mEmptyType and refreshes everything.
 * getItemCount, getItemViewType and onBindViewHolder combine that flag with data to choose between
 * the two row kinds. Each data row stores its position as a view tag, and the shared onClick reads
 * that tag back to notify the registered OnItemClickListener.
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

import com.obveria.examquestions.R;
import com.obveria.examquestions.entity.CuoTiEntity;

import java.util.List;

public class CuoTiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final int EMPTY_VIEW = 0;
    private final int NOT_EMPTY_VIEW = 1;
    /**
     * A value of 0 means rows come from data, and 1 means one placeholder row. It also serves as
     * the item count whenever data is null or empty. It starts at 0, so nothing is shown until
     * setData is called.
     */
    private int mEmptyType = 0;
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;
    private List<CuoTiEntity> data;

    public CuoTiAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemListener(OnItemClickListener onItemListener) {
        this.mOnItemClickListener = onItemListener;
    }

    /**
     * Expects a non-null list. An empty list sets mEmptyType to 1, so getItemCount returns 1 and
     * one placeholder appears. A list of 3 sets it to 0 and produces 3 data rows.
     */
    public void setData(List<CuoTiEntity> data) {
        this.data = data;
        if (data.size() > 0) {
            mEmptyType = 0;
        } else {
            mEmptyType = 1;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, because the list holds either only data rows or only
        // the single placeholder.
        if (getItemCount() > 0 && mEmptyType == 0) {
            return NOT_EMPTY_VIEW;
        } else {
            return EMPTY_VIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == NOT_EMPTY_VIEW) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_cuoti_list, parent, false);
            // The adapter itself listens on every data row. Placeholder rows get no listener, so
            // they never report clicks.
            view.setOnClickListener(this);
            holder = new MyViewHolder(view);
        } else if (viewType == EMPTY_VIEW) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_data_empty_view, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == NOT_EMPTY_VIEW) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            myViewHolder.itemCuotiTitleTv.setText(data.get(position).getExamination_name());
            myViewHolder.itemCuotiNumTv.setText("错题数量：" + data.get(position).getNum());
            myViewHolder.itemCuotiLianxiTv.setText("上次练习：" + data.get(position).getTime());
            // The tag is set again on every bind because recycled views move to new positions, and
            // onClick casts it to Integer.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return (data != null && data.size() > 0) ? data.size() : mEmptyType;
    }


    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {
            // Reports the position captured at bind time. That position is only correct if every
            // change to the list goes through setData or another notify call.
            mOnItemClickListener.onItemClick((Integer) v.getTag());
        }
    }


    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cuoti_title_tv)
        TextView itemCuotiTitleTv;
        @BindView(R.id.item_cuoti_num_tv)
        TextView itemCuotiNumTv;
        @BindView(R.id.item_cuoti_lianxi_tv)
        TextView itemCuotiLianxiTv;

        public MyViewHolder(View itemView) {
            super(itemView);
        ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        /**
         * Item点击事件
         *
         * @param position
         */
        void onItemClick(int position);
    }
}
