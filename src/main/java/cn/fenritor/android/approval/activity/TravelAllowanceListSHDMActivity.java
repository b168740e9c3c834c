package cn.fenritor.android.approval.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.fenritor.android.approval.entity.AddReimburseShdmAllowanceInfo;
import cn.fenritor.vip.ui.hnylkj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The allowance picker: lists the allowances of seletlist, all checked at first; 确定 returns the
 * checked ones under seletlist.
 */
public class TravelAllowanceListSHDMActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_allowance_list_shdm);
		final ArrayList<AddReimburseShdmAllowanceInfo> seletlist = (ArrayList<AddReimburseShdmAllowanceInfo>) getIntent().getSerializableExtra("seletlist");
		List<String> names = new ArrayList<>();
		for(AddReimburseShdmAllowanceInfo allowanceInfo : seletlist){
			names.add(allowanceInfo.getBzje());
		}
		final ListView listView = findViewById(R.id.travel_allowance_list_shdm_list);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
		for(int i = 0; i < names.size(); i++){
			listView.setItemChecked(i, true);
		}
		findViewById(R.id.travel_allowance_list_shdm_ok_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<AddReimburseShdmAllowanceInfo> checkedList = new ArrayList<>();
				for(int i = 0; i < seletlist.size(); i++){
					if(listView.isItemChecked(i)){
						checkedList.add(seletlist.get(i));
					}
				}
				setResult(RESULT_OK, new Intent().putExtra("seletlist", checkedList));
				finish();
			}
		});
	}
}
