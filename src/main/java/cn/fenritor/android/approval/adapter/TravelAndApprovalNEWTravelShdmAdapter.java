/*
 * Shows one card per reimbursement detail group, with two nested lists: trip rows from the group's
 * getXcjh() and allowance rows from getBzxxjh(). Tapping a card's header flips that item's isShow
 * flag and rebinds everything. Tapping the allowance summary stores the card index in
 * selectedPosition and asks the host activity to open the allowance picker, so
 * chooseSubsidyCallBack can later write a chosen list back into that same card. Deleting a card
 * first passes the summed amounts to the host, then removes the same index from this list and from
 * ApprovalCache's selectList, so both lists are expected to share indexes.
 */
package cn.fenritor.android.approval.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenritor.android.approval.activity.TravelAllowanceListSHDMActivity;
import cn.fenritor.android.approval.activity.TravelAndApprovalAddExpenseShdmActivity;
import cn.fenritor.android.approval.entity.AddReimburseShdmAllowanceInfo;
import cn.fenritor.android.approval.entity.AddReimburseShdmTravelInfo;
import cn.fenritor.android.approval.entity.TravelAndApprovalReimburseDetailinfosShdm;
import cn.fenritor.android.cache.approvalcache.ApprovalCache;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.libary.customview.dialog.CustomDialog;
import cn.fenritor.vip.ui.hnylkj.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class TravelAndApprovalNEWTravelShdmAdapter extends RecyclerView.Adapter<TravelAndApprovalNEWTravelShdmAdapter.HolderView>{

	Context context;
	List<TravelAndApprovalReimburseDetailinfosShdm> list;
	int tag;
	int model;
	/**
	 * Index of the card whose allowance summary was last tapped; it starts at 0, so
	 * chooseSubsidyCallBack updates the first card if no tap has happened yet.
	 */
	int selectedPosition;
	boolean isShowSp;
	boolean clOrrc;

	public TravelAndApprovalNEWTravelShdmAdapter (Context context, List<TravelAndApprovalReimburseDetailinfosShdm> list, int tag, int model, boolean isShowSp, boolean clOrrc){
		this.context = context;
		this.list = list;
		this.tag = tag;
		this.model = model;
		this.isShowSp = isShowSp;
		this.clOrrc = clOrrc;
	}

	/**
	 * A null or empty argument becomes a fresh ArrayList, so this list is never null after this
	 * call; a non-empty list is kept by reference, so later removals here also change the caller's
	 * list.
	 */
	public void refrshAdapter(List<TravelAndApprovalReimburseDetailinfosShdm> list){
		if(list != null && !list.isEmpty()){
			this.list = list;
		}else{
			this.list = new ArrayList<>();
		}
		notifyDataSetChanged();
	}
	@Override
	public TravelAndApprovalNEWTravelShdmAdapter.HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = View.inflate(context, R.layout.travelandapproval_newtravel_shdm_group, null);
		return new HolderView(convertView);
	}

	@Override
	public void onBindViewHolder(TravelAndApprovalNEWTravelShdmAdapter.HolderView holder, final int position) {
		final TravelAndApprovalReimburseDetailinfosShdm item = list.get(position);

		//申请单号
		SetViewUtils.setView(holder.title_content_tv, item.getSqdh());
		// An application number marks the group as a travel application; without one it is shown
		// as a supplementary entry.
		if(StringUtils.isNotBlank(item.getSqdh())){
			SetViewUtils.setView(holder.group_title_tv, "出差申请单");
		}else{
			SetViewUtils.setView(holder.group_title_tv, "补录");
		}
		// The divider is hidden only under the last card.
		SetViewUtils.setVisible(holder.line_view, position != getItemCount() - 1);

		//出差信息
		final TravelAndApprovalNEWTravelTravelShdmAdapter adapter = new TravelAndApprovalNEWTravelTravelShdmAdapter(context ,tag, model, isShowSp, clOrrc, position);
		holder.group_travel_list.setAdapter(adapter);
		// Vertical scrolling is turned off so the nested list sits inside the outer list without
		// scrolling on its own; focus is turned off as well.
		LinearLayoutManager manager = new LinearLayoutManager(context){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		holder.group_travel_list.setLayoutManager(manager);
		holder.group_travel_list.setVerticalScrollBarEnabled(false);
		holder.group_travel_list.setFocusable(false);
		holder.group_travel_list.setFocusableInTouchMode(false);
		adapter.refrshAdapter(item.getXcjh());

		//补助信息
		TravelAndApprovalNEWTravelAllowanceShdmAdapter allowanceAdapter = new TravelAndApprovalNEWTravelAllowanceShdmAdapter(context, tag, model, isShowSp, clOrrc);
		holder.group_allowance_list.setAdapter(allowanceAdapter);
		LinearLayoutManager manager1 = new LinearLayoutManager(context){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		holder.group_allowance_list.setLayoutManager(manager1);
		holder.group_allowance_list.setVerticalScrollBarEnabled(false);
		holder.group_allowance_list.setFocusable(false);
		holder.group_allowance_list.setFocusableInTouchMode(false);
		allowanceAdapter.refrshAdapter(item.getBzxxjh());

		holder.details_info_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position captured at bind time is saved so that the picker's result can
				// later be matched to this card.
				selectedPosition = position;
				Intent intent = new Intent();
				intent.setClass(context, TravelAllowanceListSHDMActivity.class);
				// The "position" extra is 1-based, so the card at index 2 sends 3.
				intent.putExtra("position", selectedPosition + 1);
				intent.putExtra("seletlist", item.getBzxxjh());
				intent.putExtra("SCENE", 0);
				intent.putExtra("TAG", tag);
				intent.putExtra("model", model);
				intent.putExtra("IS_PEND", isShowSp);
				ApprovalCache.getInstance().isItem = true;
				// The picker is started only when the context is this activity, with request code
				// 113; under any other host the tap only sets selectedPosition and the cache flag.
				if(context instanceof TravelAndApprovalAddExpenseShdmActivity) {
					((TravelAndApprovalAddExpenseShdmActivity) context).startActivityForResult(intent, 113);
				}
			}
		});
		if(item.getBzxxjh() != null && !item.getBzxxjh().isEmpty()){
			// The day count is the number of allowance entries, so 4 entries read as 共计4天的补助.
			SetViewUtils.setView(holder.details_info_layout, "共计"+ item.getBzxxjh().size() + "天的补助");
		}
		// The arrow is shown only when the card has at least one trip row.
		SetViewUtils.setVisible(holder.group_title_arrow_img, !(item.getXcjh()==null || item.getXcjh().isEmpty()));
		// When expanded, the arrow points up, the trip list is shown, and the allowance block is
		// shown only if allowances exist; when collapsed, both lists are hidden.
		if(item.isShow()){
			holder.group_title_arrow_img.setBackgroundResource(R.mipmap.arrow_top);
			SetViewUtils.setVisible(holder.group_allowance_layout, !(item.getBzxxjh() == null || item.getBzxxjh().isEmpty()));
			SetViewUtils.setVisible(holder.group_travel_list, true);
		}else{
			holder.group_title_arrow_img.setBackgroundResource(R.mipmap.arrow_down);
			SetViewUtils.setVisible(holder.group_allowance_layout, false);
			SetViewUtils.setVisible(holder.group_travel_list, false);
		}

		holder.delete_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteDialog(position, item);
			}
		});

		holder.title_content_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag lives on the data item rather than on the view, so the expanded state
				// survives view recycling; the full refresh rebinds every card.
				if(item.isShow()){
					item.setShow(false);
				}else{
					item.setShow(true);
				}
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * The cast requires the caller to pass an ArrayList, otherwise a ClassCastException is thrown;
	 * when this adapter's list is empty, the call does nothing.
	 */
	public void chooseSubsidyCallBack(List<AddReimburseShdmAllowanceInfo> checkedList) {
		if(list != null && !list.isEmpty()){
			list.get(selectedPosition).setBzxxjh((ArrayList<AddReimburseShdmAllowanceInfo>) checkedList);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		return list != null ? list.size() : 0;
	}


	/**
	 * Holds the views of one card, each looked up once by id when the row is inflated.
	 */
	class HolderView extends RecyclerView.ViewHolder{
		ImageView group_title_arrow_img;
		TextView group_title_tv;
		RecyclerView group_travel_list;
		ImageView delete_img;
		RelativeLayout title_content_layout;
		TextView title_content_tv;
		RelativeLayout group_allowance_layout;
		RecyclerView group_allowance_list;
		TextView details_info_layout;
		View line_view;

		public HolderView(View itemView) {
			super(itemView);
			group_title_arrow_img = itemView.findViewById(R.id.travelandapproval_newtravel_shdm_group_title_arrow_img);
			group_title_tv = itemView.findViewById(R.id.travelandapproval_newtravel_shdm_group_title_tv);
			group_travel_list = itemView.findViewById(R.id.travelandapproval_newtravel_shdm_group_travel_list);
			delete_img = itemView.findViewById(R.id.travelandapproval_newtravel_shdm_group_delete_img);
			title_content_layout = itemView.findViewById(R.id.travelandapproval_newtravel_shdm_group_title_content_layout);
			title_content_tv = itemView.findViewById(R.id.travelandapproval_newtravel_shdm_group_title_content_tv);
			group_allowance_layout = itemView.findViewById(R.id.travelandapproval_newtravel_shdm_group_allowance_layout);
			group_allowance_list = itemView.findViewById(R.id.travelandapproval_newtravel_shdm_group_content_layout);
			details_info_layout = itemView.findViewById(R.id.travelandapproval_newtravel_shdm_group_details_info_layout);
			line_view = itemView.findViewById(R.id.travelandapproval_newtravel_shdm_group_details_line_view);
		}
	}


	/**
	 * Tapping 确定 deletes the group, while 取消 or a tap outside the dialog only closes it.
	 */
	private void deleteDialog(final int position, final TravelAndApprovalReimburseDetailinfosShdm item) {
		final CustomDialog dialog = new CustomDialog(context);
		dialog.setTitle("提示");
		dialog.setMessage("您是否确定删除该费用？？");
		dialog.setRightButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every non-blank bxje of a trip and bzje of an allowance is added up: trips
				// "120.5" and "80" plus allowance "50" give 250.5, which goes to refreshPrice. The
				// sum is kept in a float, and text that is not a number makes Double.parseDouble
				// throw.
				float allPrice = 0;
				if(item.getXcjh() != null && !item.getXcjh().isEmpty()){
					for(AddReimburseShdmTravelInfo travelInfo : item.getXcjh()){
						if(StringUtils.isNotBlank(travelInfo.getBxje())){
							allPrice +=  Double.parseDouble(travelInfo.getBxje());
						}
					}
				}
				if(item.getBzxxjh() != null && !item.getBzxxjh().isEmpty()){
					for(AddReimburseShdmAllowanceInfo allowanceInfo : item.getBzxxjh()){
						if(StringUtils.isNotBlank(allowanceInfo.getBzje())){
							allPrice +=  Double.parseDouble(allowanceInfo.getBzje());
						}
					}
				}
				((TravelAndApprovalAddExpenseShdmActivity)context).refreshPrice(allPrice);

				// The removal uses the position captured when the card was bound.
				list.remove(position);
				TravelAndApprovalNEWTravelShdmAdapter.this.notifyDataSetChanged();
				// The same index is then removed from the cached selection list, so that list must
				// follow the same order as this adapter's list.
				ApprovalCache.getInstance().selectList.remove(position);
				((TravelAndApprovalAddExpenseShdmActivity)context).refreshCount(list.size());
				// The dialog closes only after the price, the list and the count have all been
				// updated.
				dialog.dismiss();
			}
		});
		dialog.setLeftButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(true);
		dialog.showDialog();
	}

}
