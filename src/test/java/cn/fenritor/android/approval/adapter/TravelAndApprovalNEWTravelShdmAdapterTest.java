/*
 * Robolectric tests of the expense screen and its group adapter, driven through the real activity.
 * Each test seeds ApprovalCache with two groups, starts TravelAndApprovalAddExpenseShdmActivity
 * with TAG 2, model 3 and IS_PEND true, and reads rows through holder(), which drains the main
 * looper first. Many assertions join several values into one string, so a single comparison checks
 * count, total, arrow and visibilities together.
 */
package cn.fenritor.android.approval.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import cn.fenritor.android.approval.activity.*;
import cn.fenritor.android.approval.adapter.TravelAndApprovalNEWTravelShdmAdapter.HolderView;
import cn.fenritor.android.approval.entity.*;
import cn.fenritor.android.cache.approvalcache.ApprovalCache;
import cn.fenritor.vip.ui.hnylkj.R;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TravelAndApprovalNEWTravelShdmAdapterTest {

	/**
	 * Allowances 40 and 40 plus travel 120.5 give this group 200.5.
	 */
	TravelAndApprovalReimburseDetailinfosShdm groupA = group("SQ001", "120.5", "40", "40");
	/**
	 * Empty sqdh, no travel list and one allowance of 30; together with group A the screen total
	 * is 230.50.
	 */
	TravelAndApprovalReimburseDetailinfosShdm groupB = group("", null, "30");
	Activity activity;
	RecyclerView recyclerView;

	// Group A is expanded, with travel entries 120.5 and a blank one; group B has none.
	static TravelAndApprovalReimburseDetailinfosShdm group(String sqdh, String bxje, String... bzje) {
		TravelAndApprovalReimburseDetailinfosShdm group = new TravelAndApprovalReimburseDetailinfosShdm();
		AddReimburseShdmTravelInfo travelInfo = new AddReimburseShdmTravelInfo();
		travelInfo.setBxje(bxje);
		group.setSqdh(sqdh);
		group.setShow(bxje != null);
		group.setXcjh(bxje == null ? null : Arrays.asList(travelInfo, new AddReimburseShdmTravelInfo()));
		group.setBzxxjh(new ArrayList<>());
		for(String amount : bzje){
			group.getBzxxjh().add(new AddReimburseShdmAllowanceInfo());
			group.getBzxxjh().get(group.getBzxxjh().size() - 1).setBzje(amount);
		}
		return group;
	}

	@Before
	public void setUp() {
		// A fresh ArrayList each time: the singleton outlives a single test, a delete must not
		// carry over, and a bare Arrays.asList would reject removal.
		ApprovalCache.getInstance().selectList = new ArrayList<>(Arrays.asList(groupA, groupB));
		Intent intent = new Intent().putExtra("TAG", 2).putExtra("model", 3).putExtra("IS_PEND", true);
		activity = Robolectric.buildActivity(TravelAndApprovalAddExpenseShdmActivity.class, intent).setup().get();
		recyclerView = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	HolderView holder(int position) {
		// Runs queued main-thread work so the RecyclerView has laid out the latest data before the
		// holder is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return (HolderView) recyclerView.findViewHolderForAdapterPosition(position);
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	// The total, the count, and group 0's arrow, travel list and allowance block.
	String screen() {
		HolderView a = holder(0);
		return activity.getTitle() + " " + activity.getActionBar().getSubtitle() + " " + shadowOf(a.group_title_arrow_img.getBackground()).getCreatedFromResId() + " " + a.group_travel_list.getVisibility() + " " + a.group_allowance_layout.getVisibility();
	}

	@Test
	public void listsGroupsWithTotalAndCount() {
		HolderView a = holder(0), b = holder(1);
		// The expected title text differs between the group with an sqdh and the one with an empty
		// sqdh.
		assertEquals("出差申请单 SQ001 补录", text(a.group_title_tv) + " " + text(a.title_content_tv) + " " + text(b.group_title_tv));
		assertEquals("120.5 40", text(a.group_travel_list.getChildAt(0)) + " " + text(a.group_allowance_list.getChildAt(1)));
		// The day count follows the number of allowance entries: two for A, one for B.
		assertEquals("共计2天的补助 共计1天的补助", text(a.details_info_layout) + " " + text(b.details_info_layout));
		// 8 is View.GONE and 0 is View.VISIBLE: B's arrow and divider are hidden while A's divider
		// shows.
		assertEquals("8 0 8", b.group_title_arrow_img.getVisibility() + " " + a.line_view.getVisibility() + " " + b.line_view.getVisibility());
		assertEquals("共2项 合计230.50 " + R.mipmap.arrow_top + " 0 0", screen());
	}

	@Test
	public void titleRowExpandsAndCollapses() {
		holder(0).title_content_layout.performClick();
		// Collapsing swaps the arrow and hides the travel list and allowance block, 8 each, while
		// count and total stay unchanged.
		assertEquals("共2项 合计230.50 " + R.mipmap.arrow_down + " 8 8", screen());
		holder(0).title_content_layout.performClick();
		assertEquals("共2项 合计230.50 " + R.mipmap.arrow_top + " 0 0", screen());
	}

	@Test
	public void allowancePickerReturnsTheCheckedDays() {
		// Cleared first so the assertion below shows that the click itself set the flag.
		ApprovalCache.getInstance().isItem = false;
		holder(0).details_info_layout.performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		Intent intent = started.intent;
		assertEquals(113, started.requestCode);
		assertEquals(TravelAllowanceListSHDMActivity.class.getName(), intent.getComponent().getClassName());
		// The picker intent is expected to carry the screen's TAG, model and IS_PEND, plus
		// position 1 and SCENE 0, and the group's own allowance list object as seletlist.
		assertEquals("1 0 2 3 true", intent.getIntExtra("position", 0) + " " + intent.getIntExtra("SCENE", -1) + " " + intent.getIntExtra("TAG", 0) + " " + intent.getIntExtra("model", 0) + " " + intent.getBooleanExtra("IS_PEND", false));
		assertSame(groupA.getBzxxjh(), intent.getSerializableExtra("seletlist"));
		assertTrue(ApprovalCache.getInstance().isItem);

		ListActivity picker = Robolectric.buildActivity(TravelAllowanceListSHDMActivity.class, intent).setup().get();
		// All rows start checked, so clicking row 1 unchecks the second 40 and only the first
		// entry is returned.
		shadowOf(picker.getListView()).performItemClick(1);
		assertTrue(shadowOf(picker).clickMenuItem(0));
		assertTrue(picker.isFinishing());
		// Feeding the picker's result back as request 113 drops one 40, so 230.50 becomes 190.50
		// and the day count falls to 1.
		shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("共计1天的补助", text(holder(0).details_info_layout));
		assertEquals("共2项 合计190.50 " + R.mipmap.arrow_top + " 0 0", screen());
	}

	@Test
	public void deleteAsksThenRemovesTheGroup() {
		holder(0).delete_img.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示 您是否确定删除该费用？？", shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
		// The negative button cancels, so group A is still first.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals("SQ001", text(holder(0).title_content_tv));

		holder(0).delete_img.performClick();
		// The positive button removes A from both the adapter and the cache; B then shows
		// collapsed, with total 30.00 and count 1.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("补录", text(holder(0).group_title_tv));
		assertEquals(Collections.singletonList(groupB), ApprovalCache.getInstance().selectList);
		assertEquals("共1项 合计30.00 " + R.mipmap.arrow_down + " 8 8", screen());
	}

	@Test
	public void refrshAdapterReplacesTheGroups() {
		TravelAndApprovalNEWTravelShdmAdapter adapter = (TravelAndApprovalNEWTravelShdmAdapter) recyclerView.getAdapter();
		// Null yields an empty list rather than a crash.
		adapter.refrshAdapter(null);
		assertEquals(0, adapter.getItemCount());
		adapter.refrshAdapter(Collections.singletonList(groupB));
		assertEquals("补录", text(holder(0).group_title_tv));
		adapter.refrshAdapter(new ArrayList<>());
		assertEquals(0, adapter.getItemCount());
	}
}
