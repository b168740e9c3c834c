/*
 * Serializable holder of one string, bzje, which the expense screen parses as a number.
 */
package cn.fenritor.android.approval.entity;

import java.io.Serializable;

public class AddReimburseShdmAllowanceInfo implements Serializable {

	private String bzje;

	public String getBzje() {
		return bzje;
	}

	public void setBzje(String bzje) {
		this.bzje = bzje;
	}
}
