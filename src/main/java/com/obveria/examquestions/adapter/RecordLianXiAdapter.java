/*
 * Lists practice-record entries in a RecyclerView, falling back to one placeholder row when the
 * list given is empty. setData stores the list and sets mEmptyType, which getItemCount and
 * getItemViewType read to decide whether rows are entries or the placeholder. onBindViewHolder
 * fills each entry row with its name, a completed-over-total count, a time, and a line of accuracy
 * with right and wrong counts. The row position stored as a tag lets onClick report clicks to the
 * listener set by setOnItemListener.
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
import com.obveria.examquestions.entity.RecordLianXiEntity;
import com.obveria.examquestions.utils.Utils;

import java.util.List;

public class RecordLianXiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private Context context;

    private List<RecordLianXiEntity> data;

    public RecordLianXiAdapter(Context context){
        this.context = context;
    }

    private final int EMPTY_VIEW = 0;
    private final int NOT_EMPTY_VIEW = 1;

    /**
     * This is 0 after a non-empty list and 1 after an empty one. With no entries it is also the
     * row count, which gives one placeholder row.
     */
    private int mEmptyType = 0;
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * data must not be null. Four entries give mEmptyType 0 and four entry rows; none gives
     * mEmptyType 1 and a single placeholder.
     */
    public void setData(List<RecordLianXiEntity> data){
        this.data = data;
        if(data.size() > 0){
            mEmptyType = EMPTY_VIEW;
        }else{
            mEmptyType = NOT_EMPTY_VIEW;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (getItemCount() > 0 && mEmptyType == EMPTY_VIEW) {
            return NOT_EMPTY_VIEW;
        }
        return EMPTY_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == NOT_EMPTY_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_record_lianxi, parent, false);
            view.setOnClickListener(this);
            holder = new MyViewHolder(view);
        } else if (viewType == EMPTY_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_data_empty_view, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == NOT_EMPTY_VIEW){
            MyViewHolder myHolder = (MyViewHolder) holder;

            myHolder.itemRecordLianxiTitleTv.setText(data.get(position).getExamination_name());
            // Shown as completed over total, for example "12/50".
            myHolder.itemRecordLianxiNumTv.setText(data.get(position).getComplete_num() + "/" + data.get(position).getExamination_ques_total());
            // Appending "000" to the seconds value gives milliseconds for Utils.stampToDateTwo.
            myHolder.itemRecordLianxiTimeTv.setText(Utils.stampToDateTwo(data.get(position).getAdd_time() + "000"));
            // success_rate is a fraction: multiplied by 10000, rounded, then divided by 100.0, it
            // becomes a percent with at most two decimals, so "0.8567" shows 85.67% and "0.5"
            // shows 50.0%. Wrong answers are complete_num minus right_num, so 20 and 17 give 3.
            // All three strings must parse as numbers, or parsing throws NumberFormatException.
            myHolder.itemRecordLianxiBottomTv.setText("正确率：" + Math.round(Double.parseDouble(data.get(position).getSuccess_rate()) * 10000) / 100.0 + "% | 答对" + data.get(position).getRight_num() + "道 | 答错" + (Integer.parseInt(data.get(position).getComplete_num()) - Integer.parseInt(data.get(position).getRight_num()))+ "道");

            // onClick reads this back as the position it passes to the listener.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return data != null && data.size() > 0 ? data.size() : mEmptyType;
    }

    @Override
    public void onClick(View view) {
        if(mOnItemClickListener != null){
            mOnItemClickListener.onItemClick((Integer)view.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_record_lianxi_title_tv)
        TextView itemRecordLianxiTitleTv;
        @BindView(R.id.item_record_lianxi_num_tv)
        TextView itemRecordLianxiNumTv;
        @BindView(R.id.item_record_lianxi_time_tv)
        TextView itemRecordLianxiTimeTv;
        @BindView(R.id.item_record_lianxi_bottom_tv)
        TextView itemRecordLianxiBottomTv;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
