/*
 * Shows each travel entry's bxje as its row text; the constructor accepts context, tag, model, two
 * flags and position but stores none of them.
 */
package cn.fenritor.android.approval.adapter;

import android.content.Context;

import cn.fenritor.android.approval.entity.AddReimburseShdmTravelInfo;

public class TravelAndApprovalNEWTravelTravelShdmAdapter extends TravelAndApprovalNEWTravelTextShdmAdapter<AddReimburseShdmTravelInfo>{

	public TravelAndApprovalNEWTravelTravelShdmAdapter(Context context, int tag, int model, boolean isShowSp, boolean clOrrc, int position){
	}

	@Override
	String getText(AddReimburseShdmTravelInfo item) {
		return item.getBxje();
	}
}
