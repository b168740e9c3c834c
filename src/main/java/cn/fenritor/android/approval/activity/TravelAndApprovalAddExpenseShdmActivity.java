/*
 * Shows the expense groups held in ApprovalCache in a full-screen RecyclerView, with the group
 * count as the title and the summed amount as the action bar subtitle. onCreate hands the adapter
 * the TAG, model and IS_PEND extras from the starting intent. showPrice recomputes the total from
 * scratch, while refreshPrice only subtracts from the stored total and refreshCount only rewrites
 * the title. A result for request 113 passes the picked allowances to the adapter and then
 * recomputes the total.
 */
package cn.fenritor.android.approval.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.fenritor.android.approval.adapter.TravelAndApprovalNEWTravelShdmAdapter;
import cn.fenritor.android.approval.entity.AddReimburseShdmAllowanceInfo;
import cn.fenritor.android.approval.entity.AddReimburseShdmTravelInfo;
import cn.fenritor.android.approval.entity.TravelAndApprovalReimburseDetailinfosShdm;
import cn.fenritor.android.cache.approvalcache.ApprovalCache;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/** The expense screen: the groups of ApprovalCache.selectList, their count and total. */
public class TravelAndApprovalAddExpenseShdmActivity extends Activity {

	List<TravelAndApprovalReimburseDetailinfosShdm> list;
	TravelAndApprovalNEWTravelShdmAdapter adapter;
	/**
	 * Running total shared by showPrice and refreshPrice, summed from doubles into a float.
	 */
	float allPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A copy, so that the adapter removes a deleted group from both lists.
		list = new ArrayList<>(ApprovalCache.getInstance().selectList);
		Intent intent = getIntent();
		// Missing extras fall back to 0, 0 and false; the last argument is always false here.
		adapter = new TravelAndApprovalNEWTravelShdmAdapter(this, list, intent.getIntExtra("TAG", 0), intent.getIntExtra("model", 0), intent.getBooleanExtra("IS_PEND", false), false);
		RecyclerView recyclerView = new RecyclerView(this);
		setContentView(recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		showPrice();
		refreshCount(list.size());
	}

	/** Shows the sum of all groups' bxje and bzje. */
	private void showPrice() {
		// Reset first, since this runs again after each picker result and would otherwise add onto
		// the old total.
		allPrice = 0;
		// Example: travel 120.5 plus a blank entry with allowances 40 and 40, and a group with no
		// travel list and allowance 30, give 230.5.
		for(TravelAndApprovalReimburseDetailinfosShdm item : list){
			if(item.getXcjh() != null){
				for(AddReimburseShdmTravelInfo travelInfo : item.getXcjh()){
					// Null or blank strings are skipped; a non-numeric one makes parseDouble throw
					// NumberFormatException.
					if(StringUtils.isNotBlank(travelInfo.getBxje())){
						allPrice += Double.parseDouble(travelInfo.getBxje());
					}
				}
			}
			if(item.getBzxxjh() != null){
				for(AddReimburseShdmAllowanceInfo allowanceInfo : item.getBzxxjh()){
					if(StringUtils.isNotBlank(allowanceInfo.getBzje())){
						allPrice += Double.parseDouble(allowanceInfo.getBzje());
					}
				}
			}
		}
		// Subtracting zero only redraws the subtitle, with two decimals, as 合计230.50.
		refreshPrice(0);
	}

	/** Takes the sum of a deleted group off the shown total. */
	public void refreshPrice(float price) {
		// Example: 230.50 minus a removed group's 200.50 shows 合计30.00; the caller must pass that
		// group's own sum or the figure drifts from what showPrice would give.
		allPrice -= price;
		getActionBar().setSubtitle(String.format("合计%.2f", allPrice));
	}

	public void refreshCount(int count) {
		setTitle("共" + count + "项");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker usually brings no data, and the check keeps the cast from reaching
		// it; showPrice then runs after the callback so the total reflects the new allowances.
		if(requestCode == 113 && resultCode == RESULT_OK){
			adapter.chooseSubsidyCallBack((List<AddReimburseShdmAllowanceInfo>) data.getSerializableExtra("seletlist"));
			showPrice();
		}
	}
}
