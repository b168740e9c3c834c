package cn.fenritor.android.approval.entity;

import java.io.Serializable;

/** One day's allowance of an expense group; bzje is its amount. */
public class AddReimburseShdmAllowanceInfo implements Serializable {

	private String bzje;

	public String getBzje() {
		return bzje;
	}

	public void setBzje(String bzje) {
		this.bzje = bzje;
	}
}
