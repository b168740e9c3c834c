/*
 * One expense group: sqdh, travel entries xcjh, allowance entries bzxxjh and a show flag. Either
 * list may be null; the expense screen's total skips a null list. bzxxjh is typed ArrayList, which
 * is Serializable, and the test expects this very list as the picker's seletlist extra. The test
 * also expects show true to render the group expanded.
 */
package cn.fenritor.android.approval.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelAndApprovalReimburseDetailinfosShdm implements Serializable {

	private String sqdh;
	private List<AddReimburseShdmTravelInfo> xcjh;
	private ArrayList<AddReimburseShdmAllowanceInfo> bzxxjh;
	private boolean show;

	public String getSqdh() {
		return sqdh;
	}

	public void setSqdh(String sqdh) {
		this.sqdh = sqdh;
	}

	public List<AddReimburseShdmTravelInfo> getXcjh() {
		return xcjh;
	}

	public void setXcjh(List<AddReimburseShdmTravelInfo> xcjh) {
		this.xcjh = xcjh;
	}

	public ArrayList<AddReimburseShdmAllowanceInfo> getBzxxjh() {
		return bzxxjh;
	}

	public void setBzxxjh(ArrayList<AddReimburseShdmAllowanceInfo> bzxxjh) {
		this.bzxxjh = bzxxjh;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}
}
