/*
 * Lists BenefitData records, showing each record's mark text, its time and a signed, coloured
 * amount. The sign and colour come from the pm value: the string "1" gives a red amount prefixed
 * with "+", and any other value gives a green amount prefixed with "-".
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.BenefitItemHolder;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BenefitData;

import java.util.List;
import java.util.Locale;

public class BenefitAdapter extends RecyclerView.Adapter<BenefitItemHolder> {

    private Context context;
    private List<BenefitData> dataList;

    public BenefitAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BenefitData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BenefitItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BenefitItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitItemHolder holder, int position) {
        if (dataList == null) {
            return;
        }
        holder.getDesc().setText(dataList.get(position).getMark());
        holder.getTime().setText(dataList.get(position).getAddTime());
        // The comparison starts from the constant, so a null value falls into the minus branch
        // instead of throwing; getPm() itself must not return null.
        if ("1".equals(dataList.get(position).getPm().getValue())) {
            // The number is first put through the price resource format, and the result is then
            // prefixed. For example, value "1" with number 5 shows "+ " followed by the price
            // string built from 5.
            holder.getMoney().setText(String.format(Locale.CHINA, "+ %s", String.format(Helper.getStr(R.string.price), dataList.get(position).getNumber())));
            holder.getMoney().setTextColor(Helper.getColor(R.color.color_red));
        } else {
            holder.getMoney().setText(String.format(Locale.CHINA, "- %s", String.format(Helper.getStr(R.string.price), dataList.get(position).getNumber())));
            holder.getMoney().setTextColor(Helper.getColor(R.color.color_green));
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

}
