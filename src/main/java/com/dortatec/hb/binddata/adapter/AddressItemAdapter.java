/*
 * Shows the user's saved addresses and turns taps on each row into actions. Setting the default or
 * deleting an address posts an event to the default EventBus that carries the address id. Editing
 * opens EditAddressActivity with the whole address attached. A tap on the row body either picks
 * the address or edits it, depending on opType. The adapter never changes its own list, so the
 * result of an action appears only after a caller passes fresh data through setData.
 */
package com.dortatec.hb.binddata.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.AddressItemHolder;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.UserAddressInfo;
import com.dortatec.hb.mode.event.DelAddressEvent;
import com.dortatec.hb.mode.event.SelectUserAddressEvent;
import com.dortatec.hb.mode.event.SetDefAddressEvent;
import com.dortatec.hb.ui.activity.EditAddressActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressItemAdapter extends RecyclerView.Adapter<AddressItemHolder> {

    private Context context;
    private List<UserAddressInfo> dataList;
    /**
     * Only the value 1 selects pick mode in the row-body handler; every other value behaves like
     * manage mode.
     */
    private int opType;//0:管理地址 1:选择地址

    public AddressItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * The mode and the list are both stored before the single refresh, so rows are never bound
     * with the new list under the old mode.
     */
    public void setData(int opType, List<UserAddressInfo> dataList) {
        this.opType = opType;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressItemHolder holder, final int position) {
        if (dataList == null) {
            return;
        }
        holder.getName().setText(String.format(Helper.getStr(R.string.receive_name_info), dataList.get(position).getRealName()));
        holder.getPhone().setText(dataList.get(position).getPhone());
        // Province, city, district and detail are joined with no separator before being formatted
        // into the resource string, so any spacing has to come from the values themselves.
        holder.getAddress().setText(String.format(Helper.getStr(R.string.receive_address_info),
                dataList.get(position).getProvince() + dataList.get(position).getCity() + dataList.get(position).getDistrict() + dataList.get(position).getDetail()));
        // The radio icon shows the selected image only when this entry's default flag is true.
        holder.getSetDef().setImageResource(dataList.get(position).getIsDefault() ? R.drawable.icon_radio_selected : R.drawable.icon_radio_normal);
        holder.getSetDefLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the entry at the position captured when the row was bound and
                // sends only its id; the subscriber decides what changes.
                EventBus.getDefault().post(new SetDefAddressEvent(dataList.get(position).getId()));
            }
        });
        holder.getEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoEditAddressActivity(position);
            }
        });
        holder.getDel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DelAddressEvent(dataList.get(position).getId()));
            }
        });
        holder.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In pick mode the hosting screen is finished and then the chosen address is
                // posted. The cast requires the constructor's context to be an Activity.
                if (opType == 1) {
                    ((Activity) context).finish();
                    EventBus.getDefault().post(new SelectUserAddressEvent(dataList.get(position)));
                } else {
                    gotoEditAddressActivity(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * The address travels under the key "addressInfo", which the edit screen must read back with
     * the same key.
     */
    private void gotoEditAddressActivity(int position) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("addressInfo", dataList.get(position));
        context.startActivity(intent);
    }

}
