/*
 * Shows each allowance entry's bzje as its row text; the constructor accepts context, tag, model
 * and two flags but stores none of them.
 */
package cn.fenritor.android.approval.adapter;

import android.content.Context;

import cn.fenritor.android.approval.entity.AddReimburseShdmAllowanceInfo;

public class TravelAndApprovalNEWTravelAllowanceShdmAdapter extends TravelAndApprovalNEWTravelTextShdmAdapter<AddReimburseShdmAllowanceInfo>{

	public TravelAndApprovalNEWTravelAllowanceShdmAdapter(Context context, int tag, int model, boolean isShowSp, boolean clOrrc){
	}

	@Override
	String getText(AddReimburseShdmAllowanceInfo item) {
		return item.getBzje();
	}
}
