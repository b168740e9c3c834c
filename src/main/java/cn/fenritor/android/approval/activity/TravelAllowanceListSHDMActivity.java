/*
 * Multiple-choice picker over the allowance entries passed in the seletlist extra, each row
 * labelled by that entry's bzje. Row i of the list always stands for entry i of seletlist, and the
 * menu handler relies on this to map checked rows back to entries. The result goes back under the
 * same extra key it came in on.
 */
package cn.fenritor.android.approval.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.fenritor.android.approval.entity.AddReimburseShdmAllowanceInfo;

import java.util.ArrayList;
import java.util.List;

/** Lists the allowances of seletlist, all checked at first; 确定 returns the checked ones. */
public class TravelAllowanceListSHDMActivity extends ListActivity {

	ArrayList<AddReimburseShdmAllowanceInfo> seletlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present: without it seletlist is null and the loop below throws.
		seletlist = (ArrayList<AddReimburseShdmAllowanceInfo>) getIntent().getSerializableExtra("seletlist");
		List<String> names = new ArrayList<>();
		for(AddReimburseShdmAllowanceInfo allowanceInfo : seletlist){
			names.add(allowanceInfo.getBzje());
		}
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
		getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// Every row starts checked, so the user unchecks what to drop; the test unchecks row 1 of
		// two.
		for(int i = 0; i < names.size(); i++){
			getListView().setItemChecked(i, true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		ArrayList<AddReimburseShdmAllowanceInfo> checkedList = new ArrayList<>();
		// Walks seletlist by index, which matches the list rows because names was built in the
		// same order.
		for(int i = 0; i < seletlist.size(); i++){
			if(getListView().isItemChecked(i)){
				checkedList.add(seletlist.get(i));
			}
		}
		// Entries keep their original order, so checking rows 0 and 2 of three returns a two-entry
		// list holding entries 0 and 2.
		setResult(RESULT_OK, new Intent().putExtra("seletlist", checkedList));
		finish();
		return true;
	}
}
